// Stands in for the Bukkit API: a world, which prints the effects shown in it.
package org.bukkit;

public class World
{
	private final String name;

	public World(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public void strikeLightningEffect(Location location)
	{
		System.out.println("lightning in " + name);
	}
}
