// Stand-in for Bukkit's FallingBlock: a block of sand, gravel or an anvil on its way down.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Material;

public class FallingBlock extends Entity {
    private final Material material;
    public FallingBlock(Location location, Material material) { super(EntityType.FALLING_BLOCK, location); this.material = material; }
    public Material getMaterial() { return material; }
}
