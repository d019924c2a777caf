// Stand-in for a 1.12.2 server's own item stack, which knows the item's in-game name.
package net.minecraft.server.v1_12_R1;

import org.bukkit.Material;

public class ItemStack {
	private final Material type;

	public ItemStack(Material type) {
		this.type = type;
	}

	/** The in-game name worked out from the material: DIAMOND_SWORD gives "Diamond Sword". */
	public String getName() {
		StringBuilder name = new StringBuilder();
		for (String word : type.name().split("_")) {
			name.append(name.length() == 0 ? "" : " ").append(word.charAt(0)).append(word.substring(1).toLowerCase());
		}
		return name.toString();
	}
}
