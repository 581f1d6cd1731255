// Stand-in for Bukkit's console sender: it has every permission and prints what it is sent.
package org.bukkit.command;

import org.bukkit.ChatColor;

public class ConsoleCommandSender implements CommandSender {
    public void sendMessage(String message) { System.out.println("[console] " + ChatColor.stripColor(message)); }
    public String getName() { return "CONSOLE"; }
    public boolean hasPermission(String permission) { return true; }
}
