/*
 * Blocks crafting of hoppers and golden apples: each highest-priority handler checks the recipe's
 * result type, cancels the craft and tells the clicking player with a hotbar message and a break
 * sound. The hopper handler also shows a title with text from the config.
 */
package me.Prinonex.AntiCraft;

import com.connorlinfoot.titleapi.TitleAPI;

import me.Prinonex.HotbarUtils;
import me.Prinonex.Main;
import me.Prinonex.MessageUtils;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.CraftItemEvent;

public class CraftListener implements Listener {

    Main plugin;

    public CraftListener(Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onHopperCraft(CraftItemEvent e) {
        Player p = (Player) e.getWhoClicked();
        if(e.getRecipe().getResult().getType() == Material.HOPPER) {
            e.setCancelled(true);
            // Timings are in ticks: 20 to fade in, 60 shown and 20 to fade out, about one, three
            // and one seconds.
            TitleAPI.sendTitle(p, 20,60,20,plugin.getConfig().getString("BlockedItem.titleHeader"), plugin.getConfig().getString("BlockedItem.titleSub"));
            HotbarUtils.sendHotBarMessage(p, MessageUtils.color(plugin.getConfig().getString("BlockedItem.hotbar")));
            // The sound is looked up by enum name at runtime, so a server whose Sound enum lacks
            // this name throws here.
            p.playSound(p.getLocation(), Sound.valueOf("ITEM_BREAK"), 5.0F,5.0F);
        }
    }
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onGoldenAppleCraft(CraftItemEvent e) {
        Player p = (Player) e.getWhoClicked();
        if(e.getRecipe().getResult().getType() == Material.GOLDEN_APPLE) {
            e.setCancelled(true);
            HotbarUtils.sendHotBarMessage(p, MessageUtils.color("&4&lYou can't craft golden apples!"));
            p.playSound(p.getLocation(), Sound.valueOf("ITEM_BREAK"), 5.0F,5.0F);
        }
    }


}
