// Stands in for the Bukkit API: a player; an op has every permission.
package org.bukkit.entity;

import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements HumanEntity, CommandSender
{
	private final String name;
	private final World world;
	public GameMode gameMode = GameMode.SURVIVAL;
	public boolean op;

	public Player(String name, World world)
	{
		this.name = name;
		this.world = world;
	}

	public World getWorld()
	{
		return world;
	}

	public GameMode getGameMode()
	{
		return gameMode;
	}

	public Location getLocation()
	{
		return new Location();
	}

	public void closeInventory()
	{
		System.out.println(name + "'s inventory closed");
	}

	public void playEffect(Location location, Effect effect, int data)
	{
		System.out.println(name + " hears " + effect);
	}

	public void sendMessage(String message)
	{
		System.out.println("to " + name + ": " + message);
	}

	public boolean hasPermission(String permission)
	{
		// Only ops hold any permission here, whereas Bukkit also grants non-ops the permissions
		// whose default is true.
		return op;
	}
}
