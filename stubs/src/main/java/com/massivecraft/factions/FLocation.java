// Stand-in for FactionsUUID's FLocation: one chunk of one world.
package com.massivecraft.factions;

import java.util.Objects;
import org.bukkit.Location;

public class FLocation {
    private final String world;
    private final int x, z;
    public FLocation(Location location) { this(location.getWorld().getName(), location.getBlockX() >> 4, location.getBlockZ() >> 4); }
    public FLocation(String world, int x, int z) { this.world = world; this.x = x; this.z = z; }
    @Override public boolean equals(Object o) {
        return o instanceof FLocation && ((FLocation) o).world.equals(world) && ((FLocation) o).x == x && ((FLocation) o).z == z;
    }
    @Override public int hashCode() { return Objects.hash(world, x, z); }
}
