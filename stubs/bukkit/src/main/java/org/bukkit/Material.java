// Stand-in for Bukkit's Material: a few kinds, each with its 1.12 numeric id and max durability.
package org.bukkit;

public enum Material {
	AIR(0, 0), STONE(1, 0), WOOL(35, 0), DIAMOND_SWORD(276, 1561);

	private final int id;
	private final short maxDurability;

	Material(int id, int maxDurability) {
		this.id = id;
		this.maxDurability = (short) maxDurability;
	}

	public int getId() {
		return id;
	}

	public short getMaxDurability() {
		return maxDurability;
	}
}
