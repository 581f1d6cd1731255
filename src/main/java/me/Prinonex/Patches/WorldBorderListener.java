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

        Entity s = e.getEntity();
        int wbMax = pl.getConfig().getInt("Worldborder Max");
        int wbMin = pl.getConfig().getInt("Worldborder Min") + 1;

        if (s instanceof FallingBlock) {
            if (e.getTo() == Material.SAND || e.getTo() == Material.GRAVEL || e.getTo() == Material.ANVIL) {
                if (s.getLocation().getX() >= wbMax || s.getLocation().getX() <= wbMin || s.getLocation().getZ() >= wbMax || s.getLocation().getZ() <= wbMin) {
                    e.getBlock().setType(Material.AIR);
                    e.setCancelled(true);
                }
            }
        }
    }
}
