/*
 * Lets a player with an empty hand fuse TNT by breaking it and defuse primed TNT by right-clicking
 * it, with hotbar messages read from config. Holding anything else only sends cannotFuseMessage.
 */
package me.Prinonex.TnTExtras;

import me.Prinonex.HotbarUtils;
import me.Prinonex.Main;
import me.Prinonex.MessageUtils;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;

public final class TnTListener implements Listener {
    Main pl;

    public TnTListener(Main pl) {
        this.pl = pl;
    }

    @EventHandler
    public void onLeftClick(BlockBreakEvent e) {

        if (e.getBlock().getType() != Material.TNT) return;

        // Returning without cancelling lets a TNT break by a player holding an item go ahead as a
        // normal break.
        if (e.getPlayer().getItemInHand().getType() != Material.AIR) {
            HotbarUtils.sendHotBarMessage(e.getPlayer(), MessageUtils.color(pl.getConfig().getString("cannotFuseMessage")));
            return;
        }

        // The break is cancelled so the block gives no drop; the block is cleared here and
        // replaced by a primed TNT entity at the same location.
        e.setCancelled(true);
        e.getBlock().setType(Material.AIR);
        final TNTPrimed tnt = e.getBlock().getWorld().spawn(e.getBlock().getLocation(), TNTPrimed.class);
        // 20 ticks gives one second before the explosion.
        tnt.setFuseTicks(20);

        HotbarUtils.sendHotBarMessage(e.getPlayer(), MessageUtils.color(pl.getConfig().getString("fuseMessage")));
    }

    @EventHandler
    public void onRightClick(PlayerInteractAtEntityEvent e) {

        if (e.getRightClicked().getType() != EntityType.PRIMED_TNT) return;
        if (e.getPlayer().getItemInHand().getType() != Material.AIR) {
            HotbarUtils.sendHotBarMessage(e.getPlayer(), MessageUtils.color(pl.getConfig().getString("cannotFuseMessage")));
            return;
        }

        // A TNT block is placed at the entity's block position before the entity is removed, so
        // defusing puts the TNT back where it was.
        e.getRightClicked().getLocation().getBlock().setType(Material.TNT);
        e.getRightClicked().remove();

        HotbarUtils.sendHotBarMessage(e.getPlayer(), MessageUtils.color(pl.getConfig().getString("deFuseMessage")));
    }
}
