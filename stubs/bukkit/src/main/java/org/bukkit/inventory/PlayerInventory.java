// Stand-in for Bukkit's PlayerInventory: only the item in hand.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {
	public ItemStack hand = new ItemStack(Material.AIR, (short) 0, null);

	public ItemStack getItemInHand() {
		return hand;
	}
}
