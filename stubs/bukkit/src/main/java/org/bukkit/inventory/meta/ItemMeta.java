// Stand-in for Bukkit's ItemMeta: only the custom display name, null when there is none.
package org.bukkit.inventory.meta;

public class ItemMeta {
	private final String displayName;

	public ItemMeta(String displayName) {
		this.displayName = displayName;
	}

	public boolean hasDisplayName() {
		return displayName != null;
	}

	public String getDisplayName() {
		return displayName;
	}
}
