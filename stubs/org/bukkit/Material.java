// Stands in for the Bukkit API: the item types that the console can name.
package org.bukkit;

public enum Material
{
	AIR, DIAMOND_HELMET, DIAMOND_CHESTPLATE, DIAMOND_BOOTS
}
