// Stand-in for Bukkit's LightningStrike.
package org.bukkit.entity;

import org.bukkit.Location;

/**
 * Bukkit's LightningStrike is an interface that also has isEffect; this stub is a plain entity.
 */
public class LightningStrike extends Entity {
    public LightningStrike(Location location) { super(EntityType.LIGHTNING, location); }
}
