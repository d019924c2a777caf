/*
 * Handles /itemcheck. No argument or an unknown one prints a usage list. The argument hand reports
 * the held item's name, numeric id:data and remaining durability, look reports the first non-air
 * block along the player's sight, reload reloads config and language through Main.settings, and
 * info prints server and plugin details. The console may run only reload and info, with no
 * permission check. Players pass a gate on hand and look that depends on the DefaultPermission
 * config value, while reload and info always need itemcheck.admin or op. getName reads an item's
 * name reflectively from the server's internal item stack.
 */
package com.renrorio.itemcheck.system;

import com.renrorio.itemcheck.main.Api;
import com.renrorio.itemcheck.main.Main;
import com.renrorio.itemcheck.reflection.MinecraftReflectionProvider;
import com.renrorio.itemcheck.reflection.ReflectionMethod;
import com.renrorio.itemcheck.reflection.ReflectionUtil;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.MaterialData;
import org.bukkit.util.BlockIterator;

public class ItemCheckCommand implements CommandExecutor {
	
	@SuppressWarnings({ "deprecation", "unused" })
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Only the itemcheck and ic labels are handled; any other label falls to the final return
		// false.
		if (label.equalsIgnoreCase("itemcheck") || label.equalsIgnoreCase("ic")) {
			// After this list no other branch matches an empty argument array, so control also
			// reaches the final return false.
			if(args.length == 0){
				sender.sendMessage(Api.color("&ex=x=x=x=x&aItem&6Check&d&ex=x=x=x=x"));
				sender.sendMessage(Api.color("&b/itemcheck hand &7--> &dCheck the ItemID that in hand"));
				sender.sendMessage(Api.color("&b/itemcheck look &7--> &dCheck the ItemID that looking"));
				sender.sendMessage(Api.color("&b/itemcheck reload &7--> &dReload plugin"));
				sender.sendMessage(Api.color("&b/itemcheck info &7--> &dGet plugin information"));
				sender.sendMessage(Api.color("&b/itemcheck help &7--> &dGet plugin help"));
			}
			// The argument help is not among the four accepted words, so /itemcheck help lands
			// here and gets the same list.
			if (args.length >= 1 && !args[0].equalsIgnoreCase("hand") && !args[0].equalsIgnoreCase("look") && !args[0].equalsIgnoreCase("reload") && !args[0].equalsIgnoreCase("info")) {
				sender.sendMessage(Api.color("&ex=x=x=x=x&aItem&6Check&d&ex=x=x=x=x"));
				sender.sendMessage(Api.color("&b/itemcheck hand &7--> &dCheck the ItemID that in hand"));
				sender.sendMessage(Api.color("&b/itemcheck look &7--> &dCheck the ItemID that looking"));
				sender.sendMessage(Api.color("&b/itemcheck reload &7--> &dReload plugin"));
				sender.sendMessage(Api.color("&b/itemcheck info &7--> &dGet plugin information"));
				sender.sendMessage(Api.color("&b/itemcheck help &7--> &dGet plugin help"));
			}else if(args.length >= 1 && (args[0].equalsIgnoreCase("hand") || args[0].equalsIgnoreCase("look") || args[0].equalsIgnoreCase("reload") || args[0].equalsIgnoreCase("info"))){
				// Console and other non-player senders have no inventory or line of sight.
				if (!(sender instanceof Player)) {
					if (args[0].equalsIgnoreCase("hand") || args[0].equalsIgnoreCase("look")) {
						sender.sendMessage(Api.Prefix() + Api.Lang("InGamePlayerOnly"));
						return true;
					} else if (args[0].equalsIgnoreCase("reload")) {
						Main.settings.reloadConfig();
						Main.settings.reloadLang();
						sender.sendMessage(Api.PluginPrefix() + Api.Lang("PluginReload"));
						return true;
					} else if (args[0].equalsIgnoreCase("info")) {
						sender.sendMessage(Api.PluginPrefix() + ChatColor.GOLD + "Server Version: " + ChatColor.GREEN + Bukkit.getBukkitVersion());
						sender.sendMessage(Api.PluginPrefix() + ChatColor.GOLD + "Plugin Name: " + ChatColor.GREEN + "ItemCheck");
						sender.sendMessage(Api.PluginPrefix() + ChatColor.GOLD + "Plugin Version: " + ChatColor.GREEN + "1.0");
						sender.sendMessage(Api.PluginPrefix() + ChatColor.GOLD + "Plugin Author: " + ChatColor.GREEN + "ExampleAuthor");
						return true;
					}
				}else{
					int type;
					byte data;
					int dura;
					int durability;
					ItemStack item;
					Player p = (Player)sender;
					// The setting is compared as the string "true". When it matches, hand and look
					// need no permission, and reload and info skip both branches and drop through
					// to the admin check below.
					if (Api.config("DefaultPermission").equals("true")){
						if (args[0].equalsIgnoreCase("hand")) {
							// An empty hand reports as AIR. The meta, id and durability reads
							// below run only for a real item.
							if (p.getItemInHand().getType() != Material.AIR) {
								item = p.getItemInHand();
								type = item.getTypeId();
								MaterialData materialData = item.getData();
								data = materialData.getData();
								dura = item.getDurability();
								// getMaxDurability is 0 for items that cannot wear. Such items
								// show their data byte as the subtype, while wearable items show
								// data 0 plus a durability line.
								durability = item.getType().getMaxDurability();
								Material name = item.getType();
								String displayName = item.getItemMeta().getDisplayName();
								p.sendMessage(Api.Lang("Header"));
								// Without a custom display name, getName supplies the item's
								// internal name instead.
								if (item.getItemMeta().hasDisplayName()) {
									p.sendMessage(Api.color("&eItemDisplayName&7:&a " + displayName));
								} else {
									p.sendMessage(Api.color("&eItemDisplayName&7:&a " + getName(p.getInventory().getItemInHand())));
								}
								p.sendMessage(Api.color("&eItemMinecraftName&7:&a " + name));
								if(durability == 0){
									p.sendMessage(Api.color("&eItemID&7:&a " + type +":"+ data));
								}
								if (durability >= 1) {
									p.sendMessage(Api.color("&eItemID&7:&a " + type + ":0"));
									// getDurability is the damage taken, so remaining is max minus
									// damage. For example, a tool with max 250 and damage 10
									// prints 240/250.
									p.sendMessage(Api.color("&eItemDurability&7:&a " + (durability - dura) + "&8/&a" + durability));
								}
								p.sendMessage(Api.Lang("Footer"));
							} else {
								p.sendMessage(Api.Prefix() + Api.Lang("ErrorHeader"));
								p.sendMessage(Api.Prefix() + Api.Lang("NoItemInHand"));
								p.sendMessage(Api.Prefix() + Api.Lang("ErrorFooter"));
							}
							return true;
						} else if (args[0].equalsIgnoreCase("look")) {
							// Traces from the player's eyes along the view direction, at most 10
							// blocks.
							BlockIterator iter = new BlockIterator(p, 10);
							Block lastBlock = iter.next();
							// Stops at the first non-air block. If every block within range is
							// air, lastBlock is the last air block reached, and AIR is reported.
							while (iter.hasNext()) {
								lastBlock = iter.next();
								if (lastBlock.getType() != Material.AIR) {
									break;
								}
							}
							Material name = lastBlock.getType();
							// The block state's data is turned into an item stack to read the data
							// byte shown after the numeric id.
							MaterialData materialData = lastBlock.getState().getData()
									.toItemStack().getData();
							data = materialData.getData();
							type = lastBlock.getTypeId();
							p.sendMessage(Api.Lang("Header"));
							p.sendMessage(Api.color("&eItemMinecraftName&7:&a " + name));
							p.sendMessage(Api.color("&eItemID&7:&a " + type + ":" + data));
							p.sendMessage(Api.Lang("Footer"));
							return true;
						}
					} else {
						// In restricted mode, hand and look need itemcheck.user or op. Other
						// arguments skip this gate and meet the admin check further down.
						if ((args[0].equalsIgnoreCase("hand") || args[0].equalsIgnoreCase("look")) && !p.hasPermission("itemcheck.user") && !p.isOp()) {
							p.sendMessage(Api.Prefix() + Api.Lang("ErrorHeader"));
							p.sendMessage(Api.Prefix() + Api.Lang("NoPermission"));
							p.sendMessage(Api.Prefix() + Api.Lang("ErrorFooter"));
							return true;
						}
						// Same report as in the open-permission branch; only the gate above
						// differs.
						if (args[0].equalsIgnoreCase("hand")) {
							if (p.getItemInHand().getType() != Material.AIR) {
								item = p.getItemInHand();
								type = item.getTypeId();
								MaterialData materialData = item.getData();
								data = materialData.getData();
								dura = item.getDurability();
								durability = item.getType()
										.getMaxDurability();
								Material name = item.getType();
								String displayName = item.getItemMeta()
										.getDisplayName();
								p.sendMessage(Api.Lang("Header"));
								if (item.getItemMeta().hasDisplayName()) {
									p.sendMessage(Api.color("&eItemDisplayName&7:&a "
											+ displayName));
								} else {
									p.sendMessage(Api.color("&eItemDisplayName&7:&a "
											+ getName(p.getInventory().getItemInHand())));
								}
								p.sendMessage(Api.color("&eItemMinecraftName&7:&a "
										+ name));
								if(durability == 0){
									p.sendMessage(Api.color("&eItemID&7:&a " + type +":"+ data));
								}
								if (durability >= 1) {
									p.sendMessage(Api.color("&eItemID&7:&a " + type + ":0"));
									p.sendMessage(Api.color("&eItemDurability&7:&a "
											+ (durability - dura)
											+ "&8/&a" + durability));
								}
								p.sendMessage(Api.Lang("Footer"));
							} else {
								p.sendMessage(Api.Prefix() + Api.Lang("ErrorHeader"));
								p.sendMessage(Api.Prefix() + Api.Lang("NoItemInHand"));
								p.sendMessage(Api.Prefix() + Api.Lang("ErrorFooter"));
							}
							return true;
						} else if (args[0].equalsIgnoreCase("look")) {
							// Same sight trace and fallback to a trailing air block as in the
							// open-permission branch.
							BlockIterator iter = new BlockIterator(p, 10);
							Block lastBlock = iter.next();
							while (iter.hasNext()) {
								lastBlock = iter.next();
								if (lastBlock.getType() != Material.AIR) {
									break;
								}
							}
							Material name = lastBlock.getType();
							MaterialData materialData = lastBlock
									.getState().getData().toItemStack()
									.getData();
							data = materialData.getData();
							type = lastBlock.getTypeId();
							p.sendMessage(Api.Lang("Header"));
							p.sendMessage(Api.color("&eItemMinecraftName&7:&a "
									+ name));
							p.sendMessage(Api.color("&eItemID&7:&a " + type + ":" + data));
							p.sendMessage(Api.Lang("Footer"));
							return true;
						}
					}
					// reload and info need the admin permission in both permission modes
					if (!p.hasPermission("itemcheck.admin") && !p.isOp()) {
						p.sendMessage(Api.Prefix() + Api.Lang("ErrorHeader"));
						p.sendMessage(Api.Prefix() + Api.Lang("NoPermission"));
						p.sendMessage(Api.Prefix() + Api.Lang("ErrorFooter"));
						return true;
					}
					// Same reload as the console path, now reached only after the admin check
					// passed.
					if (args[0].equalsIgnoreCase("reload")) {
						Main.settings.reloadConfig();
						Main.settings.reloadLang();
						sender.sendMessage(Api.PluginPrefix() + Api.Lang("PluginReload"));
						return true;
					} else if (args[0].equalsIgnoreCase("info")) {
						sender.sendMessage(Api.PluginPrefix() + ChatColor.GOLD + "Server Version: " + ChatColor.GREEN + Bukkit.getBukkitVersion());
						sender.sendMessage(Api.PluginPrefix() + ChatColor.GOLD + "Plugin Name: " + ChatColor.GREEN + "ItemCheck");
						sender.sendMessage(Api.PluginPrefix() + ChatColor.GOLD + "Plugin Version: " + ChatColor.GREEN + "1.0");
						sender.sendMessage(Api.PluginPrefix() + ChatColor.GOLD + "Plugin Author: " + ChatColor.GREEN + "ExampleAuthor");
						return true;
					}
				}
			}
		}
		// Returning false makes Bukkit also send the command's usage text from the plugin
		// descriptor.
		return false;
	}
	
	/**
	 * Starts from the material's enum name, so that value is returned unless the reflective lookup
	 * writes a name.
	 */
	public String getName(ItemStack item) {
        String name = item.getType().name();
        // A one-element array lets the lambda below store a result, since a lambda can only
        // capture effectively final locals.
        final String[] finalname = new String[] { name };

        // Looks up the static asNMSCopy(ItemStack) method on the craft item stack class that
        // MinecraftReflectionProvider names.
        ReflectionMethod asNMSCopy = (ReflectionMethod) ReflectionUtil.newCall().getMethod(MinecraftReflectionProvider.CRAFT_ITEMSTACK, "asNMSCopy", ItemStack.class).get();
        asNMSCopy.passIfValid(r -> {
            // The null receiver reflects that asNMSCopy is a static method; the result is the
            // server's internal copy of the stack.
            Object nmsStack = r.invokeIfValid(null, item);

            ReflectionMethod getName = (ReflectionMethod) ReflectionUtil.newCall().getMethod(MinecraftReflectionProvider.NMS_ITEMSTACK, "getName").get();

            // The internal getName result is cast to String and replaces the enum-name fallback.
            finalname[0] = (String) getName.invokeIfValid(nmsStack);
        });

        // Holds the internal name if the callback ran and set it, otherwise the enum name from the
        // start.
        return finalname[0];
    }
}
