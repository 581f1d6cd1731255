// Stand-in for Bukkit's ItemStack: a type, an amount, a damage value and a meta; the meta handed out is a copy.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {
    private Material type;
    private int amount;
    private short durability;
    private ItemMeta meta;

    public ItemStack(Material type) { this(type, 1); }
    public ItemStack(Material type, int amount) { this(type, amount, (short) 0); }
    public ItemStack(Material type, int amount, short damage) { this.type = type; this.amount = amount; durability = damage; }
    public ItemStack(ItemStack stack) { this(stack.type, stack.amount, stack.durability); setItemMeta(stack.meta); }

    public Material getType() { return type; }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }
    public short getDurability() { return durability; }
    public boolean hasItemMeta() { return meta != null; }
    public ItemMeta getItemMeta() { return type == Material.AIR ? null : meta == null ? new ItemMeta() : meta.clone(); }
    /**
     * Always reports true here; Bukkit returns false when the meta cannot be applied to the item's
     * type.
     */
    public boolean setItemMeta(ItemMeta meta) { this.meta = meta == null ? null : meta.clone(); return true; }
    public void addUnsafeEnchantment(Enchantment enchantment, int level) {
        ItemMeta m = getItemMeta();
        m.addEnchant(enchantment, level, true);
        setItemMeta(m);
    }

    public boolean isSimilar(ItemStack other) {
        return other != null && other.type == type && other.durability == durability && Objects.equals(other.meta, meta);
    }
    @Override public boolean equals(Object o) { return o instanceof ItemStack && isSimilar((ItemStack) o) && ((ItemStack) o).amount == amount; }
    @Override public int hashCode() { return Objects.hash(type, amount, durability, meta); }
    @Override public ItemStack clone() { return new ItemStack(this); }
    @Override public String toString() {
        // Prints the type, amount and stripped display name, not Bukkit's ItemStack{...} form.
        return type + " x " + amount + (meta != null && meta.hasDisplayName() ? " \"" + ChatColor.stripColor(meta.getDisplayName()) + "\"" : "");
    }

    public Map<String, Object> serialize() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("==", "org.bukkit.inventory.ItemStack");
        map.put("type", type.name());
        map.put("amount", amount);
        if (durability != 0) map.put("damage", (int) durability);
        if (meta != null) map.put("meta", meta.serialize());
        return map;
    }

    @SuppressWarnings("unchecked")
    public static ItemStack deserialize(Map<String, Object> map) {
        Object amount = map.get("amount"), damage = map.get("damage");
        ItemStack item = new ItemStack(Material.valueOf((String) map.get("type")), amount == null ? 1 : (Integer) amount,
                damage == null ? 0 : ((Integer) damage).shortValue());
        if (map.get("meta") != null) item.meta = ItemMeta.deserialize((Map<String, Object>) map.get("meta"));
        return item;
    }
}
