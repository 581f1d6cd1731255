// Stand-in for a Bukkit Inventory: a titled row of slots; stacks merge up to 64.
package org.bukkit.inventory;

import java.util.HashMap;
import org.bukkit.Material;

public class Inventory {
    private final String title;
    private final ItemStack[] slots;

    /**
     * The holder is dropped and there is no getHolder, which Bukkit's Inventory has.
     */
    public Inventory(InventoryHolder holder, int size, String title) { this.title = title; slots = new ItemStack[size]; }
    public String getName() { return title; }
    public String getTitle() { return title; }
    public int getSize() { return slots.length; }
    public ItemStack getItem(int slot) { return slots[slot]; }
    public void setItem(int slot, ItemStack item) { slots[slot] = item == null || item.getType() == Material.AIR ? null : item; }
    public ItemStack[] getContents() { return slots.clone(); }

    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int amount = items[i].getAmount();
            for (int s = 0; s < slots.length && amount > 0; s++) {
                // Stacks merge up to 64 for every material, where Bukkit caps each stack at its
                // type's maximum stack size.
                if (slots[s] != null && slots[s].isSimilar(items[i]) && slots[s].getAmount() < 64) {
                    int moved = Math.min(amount, 64 - slots[s].getAmount());
                    slots[s].setAmount(slots[s].getAmount() + moved);
                    amount -= moved;
                }
            }
            for (int s = 0; s < slots.length && amount > 0; s++) {
                if (slots[s] == null) {
                    slots[s] = items[i].clone();
                    slots[s].setAmount(Math.min(amount, 64));
                    amount -= slots[s].getAmount();
                }
            }
            if (amount > 0) {
                ItemStack rest = items[i].clone();
                rest.setAmount(amount);
                left.put(i, rest);
            }
        }
        return left;
    }

    public HashMap<Integer, ItemStack> removeItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int amount = items[i].getAmount();
            for (int s = 0; s < slots.length && amount > 0; s++) {
                if (slots[s] != null && slots[s].isSimilar(items[i])) {
                    int taken = Math.min(amount, slots[s].getAmount());
                    slots[s].setAmount(slots[s].getAmount() - taken);
                    if (slots[s].getAmount() == 0) slots[s] = null;
                    amount -= taken;
                }
            }
            if (amount > 0) {
                ItemStack rest = items[i].clone();
                rest.setAmount(amount);
                left.put(i, rest);
            }
        }
        return left;
    }

    public void remove(ItemStack item) {
        for (int s = 0; s < slots.length; s++) if (item.equals(slots[s])) slots[s] = null;
    }
}
