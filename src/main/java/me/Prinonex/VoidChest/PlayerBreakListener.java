/*
 * Turns breaking a void chest into a pickup. A chest counts as a void chest when its inventory
 * title matches the configured name after color translation. Such a chest is replaced with air,
 * the console runs the voidchest give command for the breaker, and a note sound plays at the
 * player.
 */
package me.Prinonex.VoidChest;

import me.Prinonex.Main;
import me.Prinonex.MessageUtils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Chest;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class PlayerBreakListener implements Listener {

    Main plugin;

    public PlayerBreakListener(Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onVoidChestBreak(BlockBreakEvent event) {
        Block block = event.getBlock();
        BlockState blockState = block.getState();

        // The material is checked before the state is cast, so breaking any other block leaves the
        // event untouched.
        if (block.getType() != Material.CHEST) {
            return;
        }

        if (blockState instanceof Chest) {
            Chest chest = (Chest) blockState;

            // The config name goes through MessageUtils.color so its color codes match the
            // displayed title, and case is ignored.
            if (chest.getBlockInventory().getTitle().equalsIgnoreCase(MessageUtils.color(plugin.getConfig().getString("voidchest.name")))) {
                block.getWorld().getBlockAt(event.getBlock().getLocation()).setType(Material.AIR);
                Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), "voidchest give " + event.getPlayer().getName());
                event.getPlayer().playSound(event.getPlayer().getLocation(), Sound.valueOf("NOTE_BASS"), 5, 5);
            }
        }
    }
}
