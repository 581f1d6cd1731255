// Stand-in for Bukkit's CreatureSpawnEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Cancellable;

/**
 * No spawn reason is kept, unlike Bukkit.
 */
public class CreatureSpawnEvent extends EntityEvent implements Cancellable {
    private boolean cancel;
    public CreatureSpawnEvent(LivingEntity spawnee) { super(spawnee); }
    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }
}
