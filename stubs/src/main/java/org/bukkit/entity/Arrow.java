// Stand-in for Bukkit's Arrow: a projectile that remembers who shot it.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.projectiles.ProjectileSource;

public class Arrow extends Entity {
    private final ProjectileSource shooter;
    public Arrow(Location location, ProjectileSource shooter) { super(EntityType.ARROW, location); this.shooter = shooter; }
    public ProjectileSource getShooter() { return shooter; }
}
