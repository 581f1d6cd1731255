// Stand-in for Bukkit's ItemSpawnEvent: an item is about to be dropped into the world.
package org.bukkit.event.entity;

import org.bukkit.entity.Item;
import org.bukkit.event.Cancellable;

public class ItemSpawnEvent extends EntityEvent implements Cancellable {
    private boolean cancel;
    public ItemSpawnEvent(Item item) { super(item); }
    @Override public Item getEntity() { return (Item) entity; }
    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }
}
