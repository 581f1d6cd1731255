// Stand-in for the Essentials plug-in: only its worth list.
package com.earth2me.essentials;

import org.bukkit.plugin.java.JavaPlugin;

public class Essentials extends JavaPlugin {
    private final Worth worth = new Worth();
    public Worth getWorth() { return worth; }
}
