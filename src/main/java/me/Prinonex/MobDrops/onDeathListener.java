/*
 * Replaces a dying entity's drops with the single stack configured under MobDrops.<TYPE>, but only
 * when the entity type's enum name is a key of the MobDrops section.
 */
package me.Prinonex.MobDrops;

import me.Prinonex.Main;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;

public class onDeathListener implements Listener {

    Main pl;

    public onDeathListener(Main pl) {
        this.pl = pl;
    }

    @EventHandler
    public void onMobDeath(EntityDeathEvent e) {
        String type = e.getEntity().getType().name();
        if (!pl.getConfig().getConfigurationSection("MobDrops").getKeys(false).contains(type)) return;

        // The configured material must name a Material constant exactly; otherwise valueOf throws
        // and the drops are left unchanged.
        Material material = Material.valueOf(pl.getConfig().getString("MobDrops." + type + ".material"));
        int amount = pl.getConfig().getInt("MobDrops." + type + ".amount");

        e.getDrops().clear();
        e.getDrops().add(new ItemStack(material, amount));
    }

}
