/*
 * Handles a block break made with an item whose display name matches the configured harvester hoe
 * name. It cancels the normal break and clears the sugar cane stalk from its top down to the
 * broken block. One sugar cane per cleared block goes into the breaker's inventory, and whatever
 * does not fit is dropped at the player's feet.
 */
package me.Prinonex.HarvesterHoe;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import me.Prinonex.Main;
import me.Prinonex.MessageUtils;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;

public class BlockBreakListener implements Listener {

    Main pl;

    public BlockBreakListener(Main pl) {
        this.pl = pl;
    }


    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {

        Player p = event.getPlayer();
        ItemStack heldItem = p.getItemInHand();

        if (heldItem == null) return;

        Block b = event.getBlock();

        if (!b.getType().equals(Material.SUGAR_CANE_BLOCK)) return;
        if (!(heldItem.hasItemMeta())) return;
        if (!(heldItem.getItemMeta().hasDisplayName())) return;
        // The configured name is passed through MessageUtils.color before a case-insensitive
        // compare with the held item's name.
        if (!(heldItem.getItemMeta().getDisplayName().equalsIgnoreCase(MessageUtils.color(pl.getConfig().getString("harvesterhoe.name"))))) return;

        // Cancelling stops the normal break and drop, because the loop below clears the blocks
        // itself.
        event.setCancelled(true);

        Location blockBreak = event.getBlock().getLocation();

        // climb to the top block of the cane stalk
        while (blockBreak.getBlock().getType() == Material.SUGAR_CANE_BLOCK) {
            blockBreak = new Location(blockBreak.getWorld(), blockBreak.getBlockX(), blockBreak.getBlockY() + 1, blockBreak.getBlockZ());
        }
        // The climb stops on the first block that is not cane, so this steps back down to the
        // topmost cane; for example, with cane at y=64 to 66 the climb ends at 67 and this returns
        // to 66.
        blockBreak = new Location(blockBreak.getWorld(), blockBreak.getBlockX(), blockBreak.getBlockY() - 1, blockBreak.getBlockZ());

        ItemStack drop = new ItemStack(Material.SUGAR_CANE);

        // Clears from the top down to and including the broken block's y, leaving any cane below
        // it standing; in the example this clears 66, 65 and 64 and gives three canes.
        while (blockBreak.getBlockY() >= event.getBlock().getY()) {

            blockBreak.getBlock().setType(Material.AIR);

            // addItem returns the stacks it could not store, keyed by argument index, so an empty
            // map means the cane fit.
            HashMap<Integer, ItemStack> exceedingItems = p.getInventory().addItem(drop);

            if (!exceedingItems.isEmpty()) {
                Set<Integer> itemIndexes = exceedingItems.keySet();

                for (Iterator<Integer> it = itemIndexes.iterator(); it.hasNext(); ) {
                    int curIndex = it.next();
                    ItemStack item = exceedingItems.get(curIndex);

                    p.getWorld().dropItemNaturally(p.getLocation(), item);
                }
            }

            blockBreak = new Location(blockBreak.getWorld(), blockBreak.getBlockX(), blockBreak.getBlockY() - 1, blockBreak.getBlockZ());

        }

    }
}
