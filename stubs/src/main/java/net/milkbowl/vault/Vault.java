// Stand-in for the Vault plug-in: on enabling it registers its Economy as a service.
package net.milkbowl.vault;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.plugin.ServicePriority;
import org.bukkit.plugin.java.JavaPlugin;

public class Vault extends JavaPlugin {
    @Override public void onEnable() {
        getServer().getServicesManager().register(Economy.class, new Economy(), this, ServicePriority.Normal);
    }
}
