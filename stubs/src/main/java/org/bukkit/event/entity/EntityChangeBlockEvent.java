// Stand-in for Bukkit's EntityChangeBlockEvent: an entity (a landing falling block) turns a block into another.
package org.bukkit.event.entity;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;

public class EntityChangeBlockEvent extends EntityEvent implements Cancellable {
    private final Block block;
    private final Material to;
    private boolean cancel;
    public EntityChangeBlockEvent(Entity what, Block block, Material to) { super(what); this.block = block; this.to = to; }
    public Block getBlock() { return block; }
    public Material getTo() { return to; }
    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }
}
