/*
 * Cancels damage that an arrow deals to the entity that shot it, so a player's own arrows cannot
 * hurt them; all other damage is left untouched.
 */
package me.Prinonex.AntiBowBoost;

import me.Prinonex.Main;

import org.bukkit.entity.Arrow;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class DamagerListener implements Listener {

    Main pl;

    public DamagerListener(Main pl) {
        this.pl = pl;
    }

    @EventHandler
    public void onBowBoost(EntityDamageByEntityEvent e) {
        if (!(e.getDamager() instanceof Arrow)) return;
        Arrow arrow = (Arrow) e.getDamager();
        if (e.getEntity().equals(arrow.getShooter())) {
            e.setCancelled(true);
        }
    }

}
