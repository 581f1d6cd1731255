// Stand-in for Bukkit's Enchantment: the enchantments FeatureCore puts on its items.
package org.bukkit.enchantments;

public enum Enchantment { DURABILITY, DIG_SPEED }
