// Stands in for the Bukkit API: a human in a world.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;

public interface HumanEntity
{
	World getWorld();

	GameMode getGameMode();

	Location getLocation();

	void closeInventory();
}
