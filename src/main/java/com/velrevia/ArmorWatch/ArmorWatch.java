/*
 * Stops players from clicking worn armor out of their armor slots in every world that is not named
 * in the Config.DisabledWorlds list, and provides an in-game command to edit that list and two
 * boolean options. onEnable seeds the config file with defaults and registers the plugin as its
 * own event listener. onArmorSlot reads the live config on every click, so edits made through
 * onCommand apply at once. Each command edit changes the in-memory config first and then saves it
 * to disk.
 */
package com.velrevia.ArmorWatch;

import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.plugin.java.JavaPlugin;

public class ArmorWatch extends JavaPlugin implements Listener
{
	/**
	 * These three fields only supply the default values that onEnable writes into the config;
	 * later code reads the config keys instead.
	 */
	String[] DisabledWorlds = { "ArenaOfAlatar" };
	boolean CreativeMode = true;
	boolean Lightning = true;
	public void onEnable()
	{
		getServer().getPluginManager().registerEvents(this, this);
		this.getLogger().info(this.getName()+" has been enabled");
		FileConfiguration config = this.getConfig();
	
		config.options().header("Configuration for ArmorWatch: Configure Options Below!");
		// With copyDefaults(true) below, these defaults fill only keys missing from the file, and
		// saveConfig writes them out; values already in the file are kept.
		config.addDefault("Config.DisabledWorlds", Arrays.asList(DisabledWorlds));
		
		config.addDefault("Config.CreativeMode", CreativeMode);
		config.addDefault("Config.Lightning", Lightning);
		config.options().copyDefaults(true);
		this.saveConfig();
		
	}
	
	public void onDisable()
	{
		this.getLogger().info(this.getName()+" is now disabled");
	}
	
	 
	/**
	 * ignoreCancelled=true means a click already cancelled by another listener never reaches this
	 * handler.
	 */
	@EventHandler(ignoreCancelled=true)
	public void onArmorSlot (InventoryClickEvent event)
	{
		HumanEntity clicker = event.getWhoClicked();
		
		// The match is an exact, case-sensitive list lookup, so enforcement runs in any world
		// whose name is not listed verbatim.
		if(!this.getConfig().getStringList("Config.DisabledWorlds").contains(clicker.getWorld().getName()))
		{
			// The creative exemption applies only while Config.CreativeMode is true; with it
			// false, creative players are blocked like everyone else.
			if(clicker.getGameMode().equals(GameMode.CREATIVE) && this.getConfig().getBoolean("Config.CreativeMode"))
			{
				return;
			}
			
			// Only Player instances can hold the bypass permission; any other HumanEntity skips
			// this check and stays subject to the block.
			if(clicker instanceof Player)
			{
				Player player = (Player)clicker;
				if(player.hasPermission("ArmorWatch.bypass"))
				{
					return;
				}
			}
			
			// Only block clicks that would take a worn piece out of an armor slot
			if(event.getSlotType().equals(InventoryType.SlotType.ARMOR) && event.getCurrentItem() != null && !event.getCurrentItem().getType().equals(Material.AIR))
			{
				// Cancelling leaves the armor piece in its slot; closing the inventory afterwards
				// ends the player's interaction with it.
				event.setCancelled(true);
				if(this.getConfig().getBoolean("Config.Lightning"))
				{
					// strikeLightningEffect only shows a visual strike and deals no damage.
					clicker.getWorld().strikeLightningEffect(clicker.getLocation());
				}
				clicker.closeInventory();
				if(clicker instanceof Player)
				{
					Player player = (Player)clicker;
					player.playEffect(player.getLocation(), Effect.CLICK1, 5);
					player.playEffect(player.getLocation(), Effect.CLICK2, 5);
					player.sendMessage(ChatColor.RED+"You are not allowed to take of your armor in this world.");
				}
			}
		}
			
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
	{
		if(command.getName().equalsIgnoreCase("armorwatch"))
		{
			if(!(sender instanceof Player))
			{
				sender.sendMessage("/"+label+" commands are designed to be executed in game-only.");
				return true;
			}
			if(!sender.hasPermission("ArmorWatch.configure"))
			{
				sender.sendMessage(ChatColor.RED + "Insufficient Permissions");
				return true;
			}
			if(args.length==0)
			{
				sender.sendMessage(ChatColor.DARK_RED+"Incorrect Formatting for ArmorWatch Command.");
				// Returning false makes Bukkit show the command's usage text as well as this
				// message.
				return false;
			}
			else
			{
				// The stored name comes from the world object rather than from args[1]. Adding a
				// world that is already listed appends a second copy, which is why remove uses
				// removeAll.
				if(args[0].equalsIgnoreCase("add") && args.length==2)
				{
					if(this.getServer().getWorld(args[1]) != null)
					{
						// The list is changed locally and written back with set, so the config
						// holds the new contents before saveConfig persists them.
						List<String> DisabledWorlds = this.getConfig().getStringList("Config.DisabledWorlds");
						DisabledWorlds.add(this.getServer().getWorld(args[1]).getName());
						this.getConfig().set("Config.DisabledWorlds", DisabledWorlds);
						sender.sendMessage(ChatColor.GREEN+"World("+args[1]+") has been added to the disabled world list.");
						this.saveConfig();
						return true;
					}
					else
					{
						sender.sendMessage(ChatColor.RED+"World does not exist on this server.");
						return true;
					}
				}
				else if(args[0].equalsIgnoreCase("remove") && args.length==2)
				{
					if(this.getConfig().getStringList("Config.DisabledWorlds").contains(args[1]))
					{
						List<String> DisabledWorlds = this.getConfig().getStringList("Config.DisabledWorlds");
						// removeAll drops every copy, e.g. a list holding "nether" twice ends up
						// with none.
						DisabledWorlds.removeAll(Arrays.asList(args[1]));
						this.getConfig().set("Config.DisabledWorlds", DisabledWorlds);
						sender.sendMessage(ChatColor.GREEN+"World("+args[1]+") has been removed from the disabled world list.");
						this.saveConfig();
						return true;
					}
					else
					{
						sender.sendMessage(ChatColor.RED+"World not found in config file. Check Name.");
						return true;
					}
				}
				else if (args[0].equalsIgnoreCase("option") && args.length>=3)
				{
					// Three or more arguments set an explicit value; any arguments past the third
					// are ignored. For an unknown option name, optionchanged stays null, so
					// nothing is saved and the method still returns true.
					String optionchanged =null;
					if(args[1].equalsIgnoreCase("CreativeMode"))
					{
						if(args[2].equalsIgnoreCase("true"))
						{
							this.getConfig().set("Config.CreativeMode", true);
							optionchanged="true";
						}
						else if(args[2].equalsIgnoreCase("false"))
						{
							this.getConfig().set("Config.CreativeMode", false);
							optionchanged="false";
						}
						else
						{
							sender.sendMessage(ChatColor.RED+"Options: true or false");
							// An invalid value returns false, so the usage text follows the hint.
							return false;
						}
					}
					else if (args[1].equalsIgnoreCase("Lightning"))
					{
						if(args[2].equalsIgnoreCase("true"))
						{
							this.getConfig().set("Config.Lightning", true);
							optionchanged="true";
						}
						else if(args[2].equalsIgnoreCase("false"))
						{
							this.getConfig().set("Config.Lightning", false);
							optionchanged="false";
						}
						else
						{
							sender.sendMessage(ChatColor.RED+"Options: true or false");
							return false;
						}
					}
					else
					{
						sender.sendMessage(ChatColor.RED+"Option "+args[1]+" does not exist.");
					}
					if(optionchanged!=null)
					{
						sender.sendMessage(ChatColor.GREEN+"Option "+args[1]+" has been modified to: "+ optionchanged);
						this.saveConfig();
					}
					return true;
				}
				else if (args[0].equalsIgnoreCase("option") && args.length==2)
				{
					
					// Two arguments toggle the stored value, e.g. "option Lightning" while it is
					// true sets it to false and reports "false".
					String optionchanged =null;
					if(args[1].equalsIgnoreCase("CreativeMode"))
					{
						if(this.getConfig().getBoolean("Config.CreativeMode"))
						{
							this.getConfig().set("Config.CreativeMode", false);
							optionchanged="false";
						}
						else
						{
							this.getConfig().set("Config.CreativeMode", true);
							optionchanged="true";
						}
					}
					else if (args[1].equalsIgnoreCase("Lightning"))
					{
						if(this.getConfig().getBoolean("Config.Lightning"))
						{
							this.getConfig().set("Config.Lightning", false);
							optionchanged="false";
						}
						else
						{
							this.getConfig().set("Config.Lightning", true);
							optionchanged="true";
						}
					}
					else if (args[1].equalsIgnoreCase("help"))
					{
						// The help text only prints the options; optionchanged stays null, so
						// nothing is saved.
						String[] Help = new String[]{
							ChatColor.BLUE+"Possible Options:",
							ChatColor.AQUA+"CreativeMode:"+ChatColor.GRAY+" Armor Check Disabled for Creative Mode",
							ChatColor.AQUA+"Lightning:"+ChatColor.GRAY+" Lightning Strike when players attempt to remove armor."
							};
						sender.sendMessage(Help);
					}
					else
					{
						sender.sendMessage(ChatColor.RED+"Option "+args[1]+" does not exist.");
					}
					if(optionchanged!=null)
					{
						sender.sendMessage(ChatColor.GREEN+"Option "+args[1]+" has been modified to: "+ optionchanged);
						optionchanged=null;
						this.saveConfig();
					}
					return true;
				}
				else if (args[0].equalsIgnoreCase("reload")&& args.length==1)
				{
					// reloadConfig rereads the file from disk. Every edit path above saves right
					// away, so no edits made through this command are lost.
					this.reloadConfig();
					sender.sendMessage(ChatColor.GREEN+"Configuration for Armor Watch RELOADED");
					return true;
				}
				else if (args[0].equalsIgnoreCase("help"))
				{
					String[] Help = new String[]{
						ChatColor.BLUE+"Possible Commands:",
						ChatColor.AQUA+"/"+label+" add [WorldName]"+ChatColor.GRAY+" - Adds [WorldName] to Disabled list ",
						ChatColor.AQUA+"/"+label+" remove [WorldName]"+ChatColor.GRAY+" - Removes [WorldName] from Disabled list",
						ChatColor.AQUA+"/"+label+" option [OptionTitle] <true/false>"+ChatColor.GRAY+" - Changes Game Options",
						ChatColor.AQUA+"/"+label+" reload"+ChatColor.GRAY+" - Reloads Configuration",
						ChatColor.GREEN+"Type the command and add help to the end to get more information."
						};
					sender.sendMessage(Help);
					return true;
				}
				else
				{
					// This branch falls through to return false, so Bukkit also prints the usage
					// text.
					sender.sendMessage(ChatColor.DARK_RED+"Incorrect Formatting for ArmorWatch Command.");
				}
			}
		}
		return false;
	}
}
