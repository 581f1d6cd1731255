/*
 * Translates &-prefixed colour codes into the form chat uses.
 */
package me.Prinonex;

import org.bukkit.ChatColor;

public class MessageUtils {
    public static String color(String message) {
        return ChatColor.translateAlternateColorCodes('&', message);
    }
}
