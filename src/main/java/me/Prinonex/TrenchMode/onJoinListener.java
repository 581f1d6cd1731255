/*
 * Removes the joining player's name from Main.cobblepickup, so nothing recorded there for them
 * earlier carries over into the new session.
 */
package me.Prinonex.TrenchMode;

import me.Prinonex.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class onJoinListener implements Listener {

    Main plugin;

    public onJoinListener(Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Main.cobblepickup.remove(e.getPlayer().getName());
    }

}
