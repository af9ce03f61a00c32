// Stands in for a Bukkit server and its console: loads the plug-in named in plugin.yml, then reads console lines.
package org.bukkit;

import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit's Server is an interface and not a CommandSender, and its console is a separate sender;
 * this stub folds the console into the server itself.
 */
public class Server implements CommandSender
{
	private final Map<String, World> worlds = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final YamlConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml")));
	private final JavaPlugin plugin;

	public Server(File pluginsFolder, String... worldNames) throws ReflectiveOperationException
	{
		for (String worldName : worldNames)
		{
			worlds.put(worldName, new World(worldName));
		}
		plugin = (JavaPlugin) Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();
		plugin.init(description.getString("name"), this, new File(pluginsFolder, description.getString("name")));
		plugin.onEnable();
	}

	public static void main(String[] args) throws ReflectiveOperationException
	{
		Server server = new Server(new File("plugins"), args);
		Scanner in = new Scanner(System.in);
		while (server.console(in.hasNextLine() ? in.nextLine() : "stop"))
		{
		}
	}

	public World getWorld(String name)
	{
		return worlds.get(name);
	}

	public PluginManager getPluginManager()
	{
		return pluginManager;
	}

	public void sendMessage(String message)
	{
		System.out.println("to console: " + message);
	}

	public boolean hasPermission(String name)
	{
		return true;
	}

	public boolean console(String line)
	{
		String[] words = line.split(" ");
		try
		{
			switch (words[0])
			{
				case "stop":
					plugin.onDisable();
					return false;
				case "join":
					players.put(words[1], new Player(words[1], found(getWorld(words[2]), words[2])));
					break;
				case "op":
					found(players.get(words[1]), words[1]).op = true;
					break;
				case "gamemode":
					found(players.get(words[2]), words[2]).gameMode = GameMode.valueOf(words[1].toUpperCase());
					break;
				case "click":
					InventoryClickEvent event = new InventoryClickEvent(found(players.get(words[1]), words[1]), InventoryType.SlotType.valueOf(words[2].toUpperCase()), words.length > 3 ? new ItemStack(Material.valueOf(words[3].toUpperCase())) : null);
					pluginManager.callEvent(event);
					System.out.println(event.isCancelled() ? "click cancelled" : "click allowed");
					break;
				case "chat":
					command(found(players.get(words[1]), words[1]), line.split(" ", 3)[2]);
					break;
				default:
					command(this, line);
			}
		}
		catch (Exception e)
		{
			System.out.println("Cannot run '" + line + "': " + e);
		}
		return true;
	}

	private void command(CommandSender sender, String typed)
	{
		if (!typed.startsWith("/"))
		{
			throw new IllegalArgumentException("not a console line or command");
		}
		String[] words = typed.substring(1).split(" ");
		if (!description.contains("commands." + words[0]))
		{
			sender.sendMessage("Unknown command");
		}
		else if (!plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length)))
		{
			sender.sendMessage(description.getString("commands." + words[0] + ".usage", "/<command>").replace("<command>", words[0]));
		}
	}

	private static <T> T found(T thing, String name)
	{
		if (thing == null)
		{
			throw new IllegalArgumentException(name + " does not exist");
		}
		return thing;
	}
}
