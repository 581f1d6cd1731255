// Stand-in for a Bukkit LivingEntity: an entity with health that dies at zero.
package org.bukkit.entity;

import java.util.ArrayList;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.event.entity.EntityDeathEvent;

public class LivingEntity extends Entity {
    protected double health = 20;
    public LivingEntity(EntityType type, Location location) { super(type, location); }
    public boolean isDead() { return health <= 0; }
    public void setHealth(double health) {
        this.health = health;
        if (health <= 0) Bukkit.getPluginManager().callEvent(deathEvent());
    }
    protected EntityDeathEvent deathEvent() { return new EntityDeathEvent(this, new ArrayList<>()); }
}
