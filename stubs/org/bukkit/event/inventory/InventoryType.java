// Stands in for the Bukkit API: the kinds of inventory slot.
package org.bukkit.event.inventory;

public class InventoryType
{
	public enum SlotType
	{
		ARMOR, CONTAINER, QUICKBAR
	}
}
