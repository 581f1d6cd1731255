// Stand-in for Bukkit's ItemMeta: display name, lore, enchantments, flags and unbreakability.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public class ItemMeta implements Cloneable {
    private String displayName;
    private List<String> lore;
    private Map<Enchantment, Integer> enchants = new LinkedHashMap<>();
    private Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
    private boolean unbreakable;

    public boolean hasDisplayName() { return displayName != null; }
    public String getDisplayName() { return displayName; }
    public void setDisplayName(String name) { displayName = name; }
    public List<String> getLore() { return lore == null ? null : new ArrayList<>(lore); }
    public void setLore(List<String> lore) { this.lore = lore == null ? null : new ArrayList<>(lore); }
    /**
     * The level-restriction flag is ignored; Bukkit refuses a level above the enchantment's
     * maximum when that flag is false.
     */
    public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) { return !Objects.equals(enchants.put(enchantment, level), level); }
    public void addItemFlags(ItemFlag... added) { for (ItemFlag flag : added) flags.add(flag); }

    private final Spigot spigot = new Spigot();
    public Spigot spigot() { return spigot; }
    public class Spigot {
        public void setUnbreakable(boolean value) { unbreakable = value; }
    }

    @Override public ItemMeta clone() {
        ItemMeta copy = new ItemMeta();
        copy.displayName = displayName;
        copy.setLore(lore);
        copy.enchants.putAll(enchants);
        copy.flags.addAll(flags);
        copy.unbreakable = unbreakable;
        return copy;
    }
    @Override public boolean equals(Object o) {
        if (!(o instanceof ItemMeta)) return false;
        ItemMeta m = (ItemMeta) o;
        return Objects.equals(displayName, m.displayName) && Objects.equals(lore, m.lore) && enchants.equals(m.enchants)
                && flags.equals(m.flags) && unbreakable == m.unbreakable;
    }
    @Override public int hashCode() { return Objects.hash(displayName, lore, enchants); }

    public Map<String, Object> serialize() {
        Map<String, Object> map = new LinkedHashMap<>();
        if (displayName != null) map.put("display-name", displayName);
        if (lore != null) map.put("lore", lore);
        Map<String, Object> levels = new LinkedHashMap<>();
        enchants.forEach((e, level) -> levels.put(e.name(), level));
        if (!levels.isEmpty()) map.put("enchants", levels);
        List<String> flagNames = new ArrayList<>();
        flags.forEach(f -> flagNames.add(f.name()));
        if (!flagNames.isEmpty()) map.put("ItemFlags", flagNames);
        if (unbreakable) map.put("Unbreakable", true);
        return map;
    }

    @SuppressWarnings("unchecked")
    public static ItemMeta deserialize(Map<String, Object> map) {
        ItemMeta meta = new ItemMeta();
        meta.displayName = (String) map.get("display-name");
        meta.setLore((List<String>) map.get("lore"));
        if (map.get("enchants") != null) ((Map<String, Integer>) map.get("enchants")).forEach((e, level) -> meta.enchants.put(Enchantment.valueOf(e), level));
        if (map.get("ItemFlags") != null) ((List<String>) map.get("ItemFlags")).forEach(f -> meta.flags.add(ItemFlag.valueOf(f)));
        meta.unbreakable = Boolean.TRUE.equals(map.get("Unbreakable"));
        return meta;
    }
}
