/*
 * Stops falling sand, gravel or anvils from landing near the configured world border. If the
 * falling entity's X or Z is at or past the max, or at or below the min plus one, the target block
 * is set to air and the block change is cancelled.
 */
package me.Prinonex.Patches;

import me.Prinonex.Main;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityChangeBlockEvent;

public class WorldBorderListener implements Listener {
    Main pl;

    public WorldBorderListener(Main pl) {
        this.pl = pl;
    }

    @EventHandler
    public void onEntityWorldBorderColide(EntityChangeBlockEvent e) {

        Entity entity = e.getEntity();
        int wbMax = pl.getConfig().getInt("Worldborder Max");
        // The +1 moves the lower bound in by one block; with a Worldborder Min of -1000, any X or
        // Z at or below -999 counts.
        int wbMin = pl.getConfig().getInt("Worldborder Min") + 1;

        if (entity instanceof FallingBlock) {
            if (e.getTo() == Material.SAND || e.getTo() == Material.GRAVEL || e.getTo() == Material.ANVIL) {
                if (entity.getLocation().getX() >= wbMax || entity.getLocation().getX() <= wbMin || entity.getLocation().getZ() >= wbMax || entity.getLocation().getZ() <= wbMin) {
                    e.getBlock().setType(Material.AIR);
                    e.setCancelled(true);
                }
            }
        }
    }
}
