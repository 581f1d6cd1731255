// Stand-in for Bukkit's static entry point: hands each call to the stand-in Server.
package org.bukkit;

import java.util.Collection;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    private static Server server;
    public static Server getServer() { return server; }
    /**
     * Bukkit throws once a server is set; this stub lets it be replaced at any time.
     */
    public static void setServer(Server s) { server = s; }
    public static PluginManager getPluginManager() { return server.getPluginManager(); }
    public static BukkitScheduler getScheduler() { return server.getScheduler(); }
    public static Collection<? extends Player> getOnlinePlayers() { return server.getOnlinePlayers(); }
    public static Player getPlayer(String name) { return server.getPlayer(name); }
    public static ConsoleCommandSender getConsoleSender() { return server.getConsoleSender(); }
    public static Inventory createInventory(InventoryHolder owner, int size, String title) { return new Inventory(owner, size, title); }
}
