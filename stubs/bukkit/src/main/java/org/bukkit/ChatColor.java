// Stand-in for Bukkit's ChatColor: the one colour the plugin uses.
package org.bukkit;

public enum ChatColor {
	GREEN;

	@Override
	public String toString() {
		return "\u00a7a";
	}
}
