// Stand-in for TitleAPI: shows a title and subtitle, '&' colour codes translated, to a player.
package com.connorlinfoot.titleapi;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class TitleAPI {
    public static void sendTitle(Player player, Integer fadeIn, Integer stay, Integer fadeOut, String title, String subtitle) {
        player.sendTitle(title == null ? "" : ChatColor.translateAlternateColorCodes('&', title),
                subtitle == null ? "" : ChatColor.translateAlternateColorCodes('&', subtitle));
    }
}
