// Stand-in for Bukkit's FallingBlock: a block of sand, gravel or an anvil on its way down.
package org.bukkit.entity;

import org.bukkit.Location;

public class FallingBlock extends Entity {
    public FallingBlock(Location location) { super(EntityType.FALLING_BLOCK, location); }
}
