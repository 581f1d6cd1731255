// Stand-in for Bukkit's PlayerInventory: 36 slots, the first one held; what is added is printed.
package org.bukkit.inventory;

import java.util.HashMap;
import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;

public class PlayerInventory extends Inventory {
    private final HumanEntity owner;
    public PlayerInventory(HumanEntity owner) { super(null, 36, "container.inventory"); this.owner = owner; }
    /**
     * Slot 0 is always held here; Bukkit follows the player's selected hotbar slot.
     */
    public ItemStack getItemInHand() { return getItem(0) == null ? new ItemStack(Material.AIR) : getItem(0); }
    public void setItemInHand(ItemStack item) { setItem(0, item); }

    @Override public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        for (ItemStack item : items) System.out.println("[" + owner.getName() + " inventory] + " + item);
        return super.addItem(items);
    }
}
