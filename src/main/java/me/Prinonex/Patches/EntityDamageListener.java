/*
 * Keeps dropped item entities from being destroyed by explosions by cancelling their block and
 * entity explosion damage; all other damage, and damage to any other entity, is left alone.
 */
package me.Prinonex.Patches;

import org.bukkit.entity.Item;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;

public class EntityDamageListener implements Listener {

    @EventHandler
    public void onItemExplode(EntityDamageEvent e) {
        if (!(e.getEntity() instanceof Item)) return;
        if (e.getCause() == DamageCause.BLOCK_EXPLOSION || e.getCause() == DamageCause.ENTITY_EXPLOSION) {
            e.setCancelled(true);
        }
    }

}
