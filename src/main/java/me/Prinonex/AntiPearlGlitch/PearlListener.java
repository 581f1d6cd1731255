/*
 * Cancels an ender pearl teleport when the destination block or the block above it is solid, so
 * the player cannot land inside blocks, and shows the configured EnderPearlPatchMessage in the
 * hotbar. Teleports with any other cause are ignored.
 */
package me.Prinonex.AntiPearlGlitch;

import me.Prinonex.HotbarUtils;
import me.Prinonex.Main;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;

public class PearlListener implements Listener {

    Main pl;

    public PearlListener(Main pl) {
        this.pl = pl;
    }

    @EventHandler
    public void onPearl(PlayerTeleportEvent e) {
        if (e.getCause() != TeleportCause.ENDER_PEARL) return;
        Block to = e.getTo().getBlock();
        if (to.getType().isSolid() || to.getRelative(BlockFace.UP).getType().isSolid()) {
            e.setCancelled(true);
            HotbarUtils.sendHotBarMessage(e.getPlayer(), pl.getConfig().getString("EnderPearlPatchMessage"));
        }
    }

}
