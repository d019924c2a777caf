package com.renrorio.itemcheck.main;

import net.md_5.bungee.api.ChatColor;

public class Api {
	
	public static String color(String text){
		return ChatColor.translateAlternateColorCodes('&', text);
	}
	
	// The fixed tag of console, reload and info lines; onEnable uses it before the settings are loaded.
	public static String PluginPrefix(){
		return color("&7[&aItem&6Check&7] ");
	}
	
	public static String Prefix(){
		return Lang("Prefix");
	}
	
	public static String Lang(String key){
		return color(Main.settings.getLang().getString(key));
	}
	
	public static String config(String key){
		return Main.settings.getConfig().getString(key);
	}
}
