/*
 * Keeps the plugin's config and lang YAML in one shared instance. setup must come first, because
 * both reloads read the stored plugin's data folder and both getters return null until a load has
 * run.
 */
package com.renrorio.itemcheck.main;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class SettingSystem {
	
	private static final SettingSystem instance = new SettingSystem();
	
	private JavaPlugin plugin;
	private YamlConfiguration config;
	private YamlConfiguration lang;
	
	public static SettingSystem getInstance(){
		return instance;
	}
	
	// Writes config.yml and lang.yml from the jar when the data folder lacks them, then loads both.
	public void setup(JavaPlugin plugin){
		this.plugin = plugin;
		for (String name : new String[] { "config.yml", "lang.yml" }) {
			// A file that already exists is left alone, so user edits to it survive a restart.
			if (!new File(plugin.getDataFolder(), name).exists()) {
				plugin.saveResource(name, false);
			}
		}
		reloadConfig();
		reloadLang();
	}
	
	public void reloadConfig(){
		// Reloading puts a new object in the field, so a YamlConfiguration fetched earlier keeps
		// the old values.
		config = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), "config.yml"));
	}
	
	public void reloadLang(){
		lang = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), "lang.yml"));
	}
	
	public YamlConfiguration getConfig(){
		return config;
	}
	
	public YamlConfiguration getLang(){
		return lang;
	}
}
