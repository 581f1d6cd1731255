// Stand-in for Bukkit's InventoryClickEvent: a click on a slot of the top inventory of a view.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/**
 * The slot always reads the top inventory, unlike Bukkit, where clicks may land in the bottom one.
 */
public class InventoryClickEvent extends Event implements Cancellable {
    private final InventoryView view;
    private final int slot;
    private boolean cancel;
    public InventoryClickEvent(InventoryView view, int slot) { this.view = view; this.slot = slot; }
    public HumanEntity getWhoClicked() { return view.getPlayer(); }
    public Inventory getInventory() { return view.getTopInventory(); }
    public ItemStack getCurrentItem() { return view.getTopInventory().getItem(slot); }
    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }
}
