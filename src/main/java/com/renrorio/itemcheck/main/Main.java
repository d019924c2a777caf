/*
 * Starts the plugin: logs startup lines to the console, calls setup on the shared settings
 * singleton with this plugin, and only then binds the itemcheck command to an ItemCheckCommand
 * executor, so no command runs before setup.
 */
package com.renrorio.itemcheck.main;

import com.renrorio.itemcheck.system.ItemCheckCommand;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	
	public static Main plugin;
	
	/**
	 * Created when the class loads; ItemCheckCommand reaches this same instance through
	 * Main.settings to reload.
	 */
	public static SettingSystem settings = SettingSystem.getInstance();
	
	public void onEnable(){
		Bukkit.getConsoleSender().sendMessage(Api.PluginPrefix() + Api.color("&eEnabling"));
		Bukkit.getConsoleSender().sendMessage(Api.PluginPrefix() + Api.color("&eEnabled"));
		Bukkit.getConsoleSender().sendMessage(Api.PluginPrefix() + Api.color("&eServer Version: " + Bukkit.getBukkitVersion()));
		Bukkit.getConsoleSender().sendMessage(Api.PluginPrefix() + Api.color("&eMainAuthor: ExampleAuthor"));
		settings.setup(this);
		
		registerCommands();
	}
	
	private void registerCommands(){
		Bukkit.getConsoleSender().sendMessage(Api.PluginPrefix() + ChatColor.GREEN + "Plugin Commands Enabled");
		// The itemcheck command must be declared in the plugin descriptor, or getCommand yields
		// null here.
		this.getCommand("itemcheck").setExecutor(new ItemCheckCommand());
	}
}
