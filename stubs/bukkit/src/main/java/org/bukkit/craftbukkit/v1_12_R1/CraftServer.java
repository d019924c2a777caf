// Stand-in for a Bukkit 1.12.2 server (its package names the version, as on a real one): it loads the
// plugin of plugin.yml and prints what its console and its one player are sent, colours stripped.
package org.bukkit.craftbukkit.v1_12_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class CraftServer {
	public final CommandSender console = message -> System.out.println(ChatColor.stripColor(message));
	public final Player player = new Player();
	private final Map<String, Command> commands = new HashMap<>();

	/** Loads the plugin with the data folder root/plugins/name/, registers its commands and enables it. */
	@SuppressWarnings("unchecked")
	public CraftServer(File root) throws Exception {
		Bukkit.setServer(this);
		Map<String, Object> description;
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		((Map<String, Map<String, Object>>) description.get("commands")).forEach((name, declared) -> {
			Command command = new Command((String) declared.get("usage"));
			commands.put(name, command);
			((List<String>) declared.getOrDefault("aliases", Collections.emptyList())).forEach(alias -> commands.put(alias, command));
		});
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File(root, "plugins/" + description.get("name")));
		plugin.onEnable();
	}

	public Command getPluginCommand(String name) {
		return commands.get(name);
	}

	/** A leading slash is allowed; the label is the typed name or alias in lower case. */
	public void dispatch(CommandSender sender, String line) {
		String[] words = line.replaceFirst("^/", "").split(" +");
		String label = words[0].toLowerCase();
		Command command = getPluginCommand(label);
		if (command == null) {
			sender.sendMessage("Unknown command.");
		} else {
			command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
		}
	}

	/** player, hold, block, op and perm act for the one player; any other line is typed at the console. */
	public void handle(String line) {
		String[] words = line.split(" ", 4);
		switch (words[0]) {
		case "player":
			dispatch(player, line.substring(7));
			break;
		case "hold":
			player.getInventory().hand = new ItemStack(Material.valueOf(words[1]), words.length > 2 ? Short.parseShort(words[2]) : 0, words.length > 3 ? words[3] : null);
			break;
		case "block":
			player.sight.put(Integer.parseInt(words[1]), new Block(Material.valueOf(words[2]), words.length > 3 ? Byte.parseByte(words[3]) : 0));
			break;
		case "op":
			player.op = true;
			break;
		case "perm":
			player.permissions.add(words[1]);
			break;
		default:
			dispatch(console, line);
		}
	}

	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer(new File("."));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !(line = line.trim()).equals("stop");) {
			if (!line.isEmpty()) {
				server.handle(line);
			}
		}
	}
}
