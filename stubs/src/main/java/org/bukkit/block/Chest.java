// Stand-in for Bukkit's Chest: the state of a chest block, whose inventory its World keeps.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class Chest extends BlockState implements InventoryHolder {
    public Chest(Block block) { super(block); }
    public Inventory getBlockInventory() { return block.getWorld().getChestInventory(block, "container.chest"); }
    public Inventory getInventory() { return getBlockInventory(); }
}
