// Stand-in for Bukkit's Player: the one player, standing still, looking along one axis.
package org.bukkit.entity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
	public boolean op;
	public final Set<String> permissions = new HashSet<>();
	// the blocks ahead, by distance from the eyes; the rest is air
	public final Map<Integer, Block> sight = new HashMap<>();
	private final PlayerInventory inventory = new PlayerInventory();

	@Override
	public void sendMessage(String message) {
		System.out.println("Steve: " + ChatColor.stripColor(message));
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public boolean isOp() {
		return op;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}
}
