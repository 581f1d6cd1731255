/*
 * Cancels every iron golem spawn, whatever its spawn reason, and leaves other creatures alone.
 */
package me.Prinonex.AntiGolemLag;

import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;

public class onSpawnListener implements Listener {

    @EventHandler
    public void onGolemSpawn(CreatureSpawnEvent e) {
        if (e.getEntityType() == EntityType.IRON_GOLEM) {
            e.setCancelled(true);
        }
    }

}
