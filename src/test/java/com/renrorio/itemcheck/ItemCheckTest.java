/*
 * Drives the plugin end to end: each test feeds text lines to the server's handle, which types
 * them at the console or as the one player, and compares what was printed. start swaps System.out
 * for a buffer before the server is built, so the enable lines are captured as well. run clears
 * the buffer before each batch, so each check sees only that batch's output. Settings are changed
 * by editing the files under the temporary root, then reloading or building a new server.
 */
package com.renrorio.itemcheck;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each test starts the stand-in server on a temporary folder; it loads the plugin through plugin.yml. */
class ItemCheckTest {
	@TempDir
	Path root;
	private final PrintStream stdout = System.out;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private CraftServer server;

	@BeforeEach
	void start() throws Exception {
		System.setOut(new PrintStream(out, true));
		server = new CraftServer(root.toFile());
	}

	@AfterEach
	void restore() {
		// Restoring the real stdout keeps later output from going into this test's buffer.
		System.setOut(stdout);
	}

	/**
	 * Lines run in order, so a hold or block line prepares the player for the command that follows
	 * in the same call.
	 */
	private String run(String... lines) {
		out.reset();
		for (String line : lines) {
			server.handle(line);
		}
		return out.toString();
	}

	/**
	 * Each of the three framed lines starts with "Steve: ", because the player's sendMessage
	 * prints that prefix.
	 */
	private static String refusal(String text) {
		return "Steve: [ItemCheck] x=x=x=x=x Error x=x=x=x=x\nSteve: [ItemCheck] " + text + "\nSteve: [ItemCheck] x=x=x=x=x=x=x=x=x=x=x=x=x\n";
	}

	private void edit(String file, String from, String to) throws Exception {
		Path path = root.resolve("plugins/ItemCheck/" + file);
		// Replaces every match in the file written at enable; the change counts only after a
		// reload or a new server.
		Files.write(path, new String(Files.readAllBytes(path), "UTF-8").replace(from, to).getBytes("UTF-8"));
	}

	@Test
	void enableWritesTheSettingsAndInfoShowsThePlugin() {
		// The constructor has already enabled the plugin, so the buffer still holds the enable
		// lines, since no run call has cleared it yet.
		assertEquals("[ItemCheck] Enabling\n[ItemCheck] Enabled\n[ItemCheck] Server Version: 1.12.2-R0.1-SNAPSHOT\n"
				+ "[ItemCheck] MainAuthor: ExampleAuthor\n[ItemCheck] Plugin Commands Enabled\n", out.toString());
		assertTrue(Files.exists(root.resolve("plugins/ItemCheck/config.yml")) && Files.exists(root.resolve("plugins/ItemCheck/lang.yml")));
		assertTrue(run("itemcheck info").endsWith("Plugin Name: ItemCheck\n[ItemCheck] Plugin Version: 1.0\n[ItemCheck] Plugin Author: ExampleAuthor\n"));
	}

	@Test
	void noWordAndUnknownWordsGiveTheUsageListAndPluginYmlUsage() {
		// The last line is plugin.yml's usage, which Command prints only when the executor returns
		// false, with the typed label (ic here) in place of <command>.
		assertTrue(run("ic").endsWith("/itemcheck help --> Get plugin help\n/ic <hand|look|reload|info|help>\n"));
		assertTrue(run("itemcheck help").endsWith("/itemcheck help --> Get plugin help\n/itemcheck <hand|look|reload|info|help>\n"));
	}

	@Test
	void consoleIsRefusedHand() {
		assertEquals("[ItemCheck] Only a player in game can use this.\n", run("itemcheck hand"));
	}

	@Test
	void handShowsNameIdAndDurability() {
		// Max durability 1561 minus damage 40 gives 1521/1561.
		assertEquals("Steve: x=x=x=x=xItemCheckx=x=x=x=x\nSteve: ItemDisplayName: Diamond Sword\nSteve: ItemMinecraftName: DIAMOND_SWORD\n"
				+ "Steve: ItemID: 276:0\nSteve: ItemDurability: 1521/1561\nSteve: x=x=x=x=x=x=x=x=x=x=x=x=x\n", run("hold DIAMOND_SWORD 40", "player itemcheck hand"));
		String wool = run("hold WOOL 14", "player ic hand");
		// Wool's max durability is 0 and no durability line is expected; its damage 14 shows as
		// the data after id 35.
		assertTrue(wool.contains("Steve: ItemID: 35:14\n") && !wool.contains("Durability"));
		assertTrue(run("hold STONE 0 My Rock", "player itemcheck hand").contains("Steve: ItemDisplayName: My Rock\n"));
		assertEquals(refusal("You have no item in your hand."), run("hold AIR", "player itemcheck hand"));
	}

	@Test
	void lookShowsTheNearestBlockElseTheFarthestAir() {
		assertTrue(run("player itemcheck look").contains("Steve: ItemMinecraftName: AIR\nSteve: ItemID: 0:0\n"));
		assertTrue(run("block 3 WOOL 14", "player itemcheck look").contains("Steve: ItemMinecraftName: WOOL\nSteve: ItemID: 35:14\n"));
		// The wool at distance 3 from the line before is still in sight, because the player
		// persists between runs, so this checks that the nearer stone at 2 wins.
		assertTrue(run("block 2 STONE", "player itemcheck look").contains("Steve: ItemID: 1:0\n"));
	}

	@Test
	void reloadReadsEditsAndRestartKeepsThem() throws Exception {
		edit("lang.yml", "Config and lang reloaded.", "Reloaded again.");
		// The reload message comes from lang.yml, so the edited text proves the file was read
		// again.
		assertEquals("[ItemCheck] Reloaded again.\n", run("itemcheck reload"));
		// A new server on the same root finds lang.yml present and keeps it instead of copying the
		// jar's default.
		server = new CraftServer(root.toFile());
		assertEquals("[ItemCheck] Reloaded again.\n", run("itemcheck reload"));
	}

	@Test
	void playerReloadNeedsAdminOrOp() {
		assertEquals(refusal("You do not have permission."), run("player itemcheck reload"));
		assertEquals("Steve: [ItemCheck] Config and lang reloaded.\n", run("op", "player itemcheck reload"));
	}

	@Test
	void withoutDefaultPermissionHandAndLookNeedTheUserPermission() throws Exception {
		edit("config.yml", "DefaultPermission: true", "DefaultPermission: false");
		// The config is only read again on reload, so the edit takes effect here.
		run("itemcheck reload");
		assertEquals(refusal("You do not have permission."), run("player itemcheck hand"));
		// With itemcheck.user granted, the player gets past the permission check and reaches the
		// empty-hand check, because this test's hand still holds air.
		assertEquals(refusal("You have no item in your hand."), run("perm itemcheck.user", "player itemcheck hand"));
		assertTrue(run("hold WOOL 14", "player itemcheck hand").contains("Steve: ItemID: 35:14\n"));
		assertTrue(run("player itemcheck look").contains("Steve: ItemID: 0:0\n"));
	}
}
