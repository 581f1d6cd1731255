/*
 * Lets named tools break a square of blocks around the block a player breaks. The held item's name
 * is matched against the configured shockwave tool names to get the square's side. The square lies
 * flat when the player looks steeply up or down, and otherwise stands upright across the facing
 * direction. Each extra block is skipped when it is air or bedrock, when the player may not break
 * there, or when it lies outside the border.
 */
package me.Prinonex.ShockwaveTools;

import me.Prinonex.Main;
import me.Prinonex.MessageUtils;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreak implements Listener {

    Main plugin;

    public BlockBreak(Main plugin) {
        this.plugin = plugin;
    }

    private static final String[] TOOLS = {"3by3", "5by5", "7by7", "9by9", "11by11", "shovel", "axe"};
    private static final int[] SIZES = {3, 5, 7, 9, 11, 3, 3};

    private int getSize(String itemName) {
        for (int i = 0; i < TOOLS.length; i++) {
            if (MessageUtils.color(plugin.getConfig().getString("shockwave." + TOOLS[i] + ".name")).equals(itemName)) {
                return SIZES[i];
            }
        }
        // Zero means no tool matched, which also makes the radius zero below.
        return 0;
    }

    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {
        if (event.isCancelled()) return;

        Player player = event.getPlayer();
        // Halving the side gives the reach: a side of 5 gives 2, so the offsets run from -2 to 2.
        int radius = getSize(plugin.getItemName(player.getItemInHand())) / 2;
        if (radius == 0) return;

        Block broken = event.getBlock();
        Location view = player.getLocation();
        boolean flat = Math.abs(view.getPitch()) > 45;
        double yaw = Math.toRadians(view.getYaw());
        // A yaw near 0 or 180 faces along z, so the upright square spans x and y; otherwise it
        // spans z and y.
        boolean alongZ = Math.abs(Math.cos(yaw)) >= Math.abs(Math.sin(yaw));

        for (int a = -radius; a <= radius; a++) {
            for (int b = -radius; b <= radius; b++) {
                if (a == 0 && b == 0) continue;

                Block block;
                if (flat) {
                    block = broken.getRelative(a, 0, b);
                } else if (alongZ) {
                    block = broken.getRelative(a, b, 0);
                } else {
                    block = broken.getRelative(0, b, a);
                }

                if (block.getType() == Material.AIR || block.getType() == Material.BEDROCK) continue;

                Location loc = block.getLocation();
                if (!plugin.canBreak(player, loc) || plugin.isOutsideOfBorder(player, loc)) continue;

                block.breakNaturally();
            }
        }
    }
}
