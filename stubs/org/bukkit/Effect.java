// Stands in for the Bukkit API: effects played to a player.
package org.bukkit;

public enum Effect
{
	CLICK1, CLICK2
}
