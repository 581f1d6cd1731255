/*
 * Closes whatever inventory a player has open and plays a chest-close sound whenever they send any
 * command, before the command runs.
 */
package me.Prinonex.AntiInventoryDupe;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CommandListener implements Listener {

    @EventHandler
    public void onOpenVault(PlayerCommandPreprocessEvent e) {
        Player p = e.getPlayer();
            p.closeInventory();
            p.playSound(p.getLocation(), Sound.valueOf("CHEST_CLOSE"),5.0F, 5.0F);
    }

}
