package com.renrorio.itemcheck.reflection;

import org.bukkit.Bukkit;

public class MinecraftReflectionProvider {

	// The server's version, such as v1_12_R1, is the last part of the package of its class.
	public static final String VERSION = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];

	public static final Class<?> CRAFT_ITEMSTACK = find("org.bukkit.craftbukkit." + VERSION + ".inventory.CraftItemStack");

	public static final Class<?> NMS_ITEMSTACK = find("net.minecraft.server." + VERSION + ".ItemStack");

	// A class that this server does not have is null, which leaves lookups on it not valid.
	private static Class<?> find(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			return null;
		}
	}
}
