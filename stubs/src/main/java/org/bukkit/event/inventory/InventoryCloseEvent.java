// Stand-in for Bukkit's InventoryCloseEvent: a player closes the inventory view they have open.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.InventoryView;

public class InventoryCloseEvent extends Event {
    private final InventoryView view;
    public InventoryCloseEvent(InventoryView view) { this.view = view; }
    public HumanEntity getPlayer() { return view.getPlayer(); }
}
