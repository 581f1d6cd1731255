// Stand-in for a Bukkit Block: a position in a World, whose type the World keeps.
package org.bukkit.block;

import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

public class Block {
    private final World world;
    private final int x, y, z;

    public Block(World world, int x, int y, int z) { this.world = world; this.x = x; this.y = y; this.z = z; }
    public World getWorld() { return world; }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
    public Location getLocation() { return new Location(world, x, y, z); }
    public Chunk getChunk() { return new Chunk(x >> 4, z >> 4); }
    public Material getType() { return world.getType(x, y, z); }
    public void setType(Material type) { world.setType(x, y, z, type); }
    public Block getRelative(int dx, int dy, int dz) { return world.getBlockAt(x + dx, y + dy, z + dz); }
    public Block getRelative(BlockFace face) { return getRelative(face.getModX(), face.getModY(), face.getModZ()); }
    public BlockState getState() { return getType() == Material.CHEST ? new Chest(this) : new BlockState(this); }

    public boolean breakNaturally() {
        Material type = getType();
        if (type == Material.AIR) return false;
        setType(Material.AIR);
        // Drops one item of the block's own type, while Bukkit drops the block's normal drops,
        // which can differ, as with stone giving cobblestone.
        world.dropItemNaturally(getLocation(), new ItemStack(type));
        return true;
    }
    @Override public boolean equals(Object o) {
        return o instanceof Block && ((Block) o).world == world && ((Block) o).x == x && ((Block) o).y == y && ((Block) o).z == z;
    }
    @Override public int hashCode() { return (x * 31 + y) * 31 + z; }
}
