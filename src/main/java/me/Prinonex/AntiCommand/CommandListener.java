/*
 * Cancels any player command whose first word is one of the listed plugin or version commands, or
 * starts with /bukkit:, and tells the player they can't use it.
 */
package me.Prinonex.AntiCommand;

import java.util.Arrays;
import java.util.List;

import me.Prinonex.MessageUtils;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class CommandListener implements Listener {

    private static final List<String> blocked = Arrays.asList("/pl", "/plugins", "/ver", "/version", "/about", "/?");

    @EventHandler
    public void onCommand(PlayerCommandPreprocessEvent e) {
        // Lowercasing the first word means "/PL extra" gives "/pl", which matches.
        String command = e.getMessage().split(" ")[0].toLowerCase();
        if (blocked.contains(command) || command.startsWith("/bukkit:")) {
            e.setCancelled(true);
            e.getPlayer().sendMessage(MessageUtils.color("&4&lYou can't use this command!"));
        }
    }

}
