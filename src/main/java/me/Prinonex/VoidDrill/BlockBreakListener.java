/*
 * Turns breaking a block with a configured void drill or chaos drill into clearing whole columns.
 * The void drill clears the one column under the broken block, and the chaos drill clears the
 * three by three columns around it. Each column is emptied from the broken block's level down to y
 * 0, skipping air and bedrock. Columns where the player may not break are left alone. The normal
 * break is cancelled, and the cleared blocks are set to air, so they give no drops.
 */
package me.Prinonex.VoidDrill;

import me.Prinonex.Main;
import me.Prinonex.MessageUtils;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreakListener implements Listener {

    Main plugin;

    public BlockBreakListener(Main plugin) {
        this.plugin = plugin;
    }

    private boolean isItem(String itemName, String key) {
        return MessageUtils.color(plugin.getConfig().getString(key)).equals(itemName);
    }

    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {
        if (event.isCancelled()) return;

        Player player = event.getPlayer();
        String itemName = plugin.getItemName(player.getItemInHand());
        int radius;
        if (isItem(itemName, "voiddrill.name")) {
            radius = 0;
        } else if (isItem(itemName, "chaosdrill.name")) {
            radius = 1;
        } else {
            return;
        }

        event.setCancelled(true);

        Block broken = event.getBlock();

        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                Block top = broken.getRelative(x, 0, z);

                if (!plugin.canBreak(player, top.getLocation())) continue;

                for (int down = 0; down <= broken.getY(); down++) {
                    Block block = top.getRelative(0, -down, 0);
                    if (block.getType() == Material.AIR || block.getType() == Material.BEDROCK) continue;

                    block.setType(Material.AIR);
                }
            }
        }
    }
}
