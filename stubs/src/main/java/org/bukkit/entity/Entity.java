// Stand-in for a Bukkit Entity: a thing of a type at a location in a world.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
    private final EntityType type;
    private final UUID uuid = UUID.randomUUID();
    protected Location location;

    public Entity(EntityType type, Location location) { this.type = type; this.location = location; }
    public EntityType getType() { return type; }
    public UUID getUniqueId() { return uuid; }
    public Location getLocation() { return location; }
    public World getWorld() { return location.getWorld(); }
    public boolean teleport(Location to) { location = to; return true; }
    public void remove() { getWorld().getEntities().remove(this); }
}
