// Stand-in for Bukkit's WorldBorder: a square of a size around a centre.
package org.bukkit;

public class WorldBorder {
    private double size = 60000000;
    private Location center;
    WorldBorder(World world) { center = new Location(world, 0, 0, 0); }
    public double getSize() { return size; }
    public void setSize(double size) { this.size = size; }
    public Location getCenter() { return center; }
    public void setCenter(Location center) { this.center = center; }
}
