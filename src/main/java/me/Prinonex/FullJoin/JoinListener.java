/*
 * Lets a player with the featurecore.fulljoin permission log in when the server would otherwise
 * refuse them for being full; other login results are left unchanged.
 */
package me.Prinonex.FullJoin;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class JoinListener implements Listener {
    @EventHandler
    public void onPlayerLogin(PlayerLoginEvent e) {
        if(e.getResult() == PlayerLoginEvent.Result.KICK_FULL) {
            if(e.getPlayer().hasPermission("featurecore.fulljoin")) {
                e.allow();
            }
        }
    }
}
