// Stand-in for Bukkit's MaterialData: a material with its data value.
package org.bukkit.material;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class MaterialData {
	protected final Material type;
	private final byte data;

	public MaterialData(Material type, byte data) {
		this.type = type;
		this.data = data;
	}

	public byte getData() {
		return data;
	}

	public ItemStack toItemStack() {
		return new ItemStack(type, data, null);
	}
}
