// Stand-in for Bukkit's PotionEffect: a type for a number of ticks at an amplifier.
package org.bukkit.potion;

public class PotionEffect {
    private final PotionEffectType type;
    public PotionEffect(PotionEffectType type, int duration, int amplifier) { this.type = type; }
    public PotionEffectType getType() { return type; }
}
