/*
 * Stops players listed in Main.cobblepickup from picking up cobblestone, stone, end stone,
 * netherrack, dirt or grass by cancelling the pickup. Players not in the list pick up items as
 * normal.
 */
package me.Prinonex.TrenchMode;

import me.Prinonex.Main;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;

public class noPickupListener implements Listener {
    Main plugin;

    public noPickupListener(Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerPickup(PlayerPickupItemEvent event) {
        Player p = event.getPlayer();
        ItemStack item = event.getItem().getItemStack();
        Material itemType = item.getType();

        // The list holds player names, so a name check alone decides whether the filter applies.
        if (!Main.cobblepickup.contains(p.getName())) {
            return;
        } else {
            if (itemType == Material.COBBLESTONE || itemType == Material.STONE
                    || itemType == Material.ENDER_STONE || itemType == Material.NETHERRACK
                    || itemType == Material.DIRT || itemType == Material.GRASS) {
                event.setCancelled(true);
            }
        }
    }
}
