// Stand-in for Bukkit's Block: a material with its data value, which is also its state's data.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.material.MaterialData;

public class Block extends MaterialData {
	public Block(Material type, byte data) {
		super(type, data);
	}

	public Material getType() {
		return type;
	}

	public int getTypeId() {
		return type.getId();
	}

	public BlockState getState() {
		return () -> this;
	}
}
