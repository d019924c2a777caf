// Stand-in for Bukkit's ItemStack: a material, its damage (data) value and its meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;

public class ItemStack {
	private final Material type;
	private final short damage;
	private final ItemMeta meta;

	public ItemStack(Material type, short damage, String displayName) {
		this.type = type;
		this.damage = damage;
		this.meta = new ItemMeta(displayName);
	}

	public Material getType() {
		return type;
	}

	public int getTypeId() {
		return type.getId();
	}

	public MaterialData getData() {
		return new MaterialData(type, (byte) damage);
	}

	public short getDurability() {
		return damage;
	}

	/**
	 * This meta even for air; Bukkit returns a copy, or null for air.
	 */
	public ItemMeta getItemMeta() {
		return meta;
	}
}
