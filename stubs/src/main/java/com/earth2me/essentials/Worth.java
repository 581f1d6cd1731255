// Stand-in for Essentials' Worth: the price of one item of each type, set with setPrice.
package com.earth2me.essentials;

import java.math.BigDecimal;
import java.util.EnumMap;
import java.util.Map;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Worth {
    private final Map<Material, BigDecimal> prices = new EnumMap<>(Material.class);
    public BigDecimal getPrice(ItemStack item) { return prices.get(item.getType()); }
    public void setPrice(ItemStack item, double price) { prices.put(item.getType(), BigDecimal.valueOf(price)); }
}
