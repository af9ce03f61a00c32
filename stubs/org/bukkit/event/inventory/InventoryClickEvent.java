// Stands in for the Bukkit API: a click on an inventory slot.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.ItemStack;

/**
 * Unlike Bukkit's, this event extends no Event class and needs no inventory view.
 */
public class InventoryClickEvent
{
	private final HumanEntity whoClicked;
	private final InventoryType.SlotType slotType;
	private final ItemStack currentItem;
	private boolean cancelled;

	public InventoryClickEvent(HumanEntity whoClicked, InventoryType.SlotType slotType, ItemStack currentItem)
	{
		this.whoClicked = whoClicked;
		this.slotType = slotType;
		this.currentItem = currentItem;
	}

	public HumanEntity getWhoClicked()
	{
		return whoClicked;
	}

	public InventoryType.SlotType getSlotType()
	{
		return slotType;
	}

	public ItemStack getCurrentItem()
	{
		return currentItem;
	}

	public boolean isCancelled()
	{
		return cancelled;
	}

	public void setCancelled(boolean cancelled)
	{
		this.cancelled = cancelled;
	}
}
