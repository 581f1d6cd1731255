// Stand-in for Bukkit's HumanEntity: a living entity with an inventory and an open inventory view,
// whose closing is an InventoryCloseEvent.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class HumanEntity extends LivingEntity {
    private final String name;
    private final PlayerInventory inventory;
    private InventoryView openInventory;

    public HumanEntity(String name, Location location) {
        super(EntityType.PLAYER, location);
        this.name = name;
        inventory = new PlayerInventory(this);
    }
    public String getName() { return name; }
    public PlayerInventory getInventory() { return inventory; }
    public ItemStack getItemInHand() { return inventory.getItemInHand(); }
    public void setItemInHand(ItemStack item) { inventory.setItemInHand(item); }
    public InventoryView getOpenInventory() { return openInventory; }
    /**
     * Unlike Bukkit, opening fires no InventoryOpenEvent here, so nothing can cancel it; closing
     * does fire InventoryCloseEvent.
     */
    public InventoryView openInventory(Inventory top) { return openInventory = new InventoryView(top, this); }
    public void closeInventory() {
        if (openInventory != null) Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(openInventory));
        openInventory = null;
    }
}
