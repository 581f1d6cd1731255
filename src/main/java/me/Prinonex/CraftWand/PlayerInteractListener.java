/*
 * Compresses a chest's iron, gold, diamonds, emeralds, redstone and coal into their storage blocks
 * when a player right-clicks the chest holding an item named like the configured craftwand.name
 * and may break blocks there. Each ITEMS entry pairs with the BLOCKS entry at the same index. For
 * each pair the matching items are counted, whole groups of nine are removed, and the blocks are
 * added back, with any that don't fit dropped at the chest. The total number of blocks made is
 * then shown in the hotbar.
 */
package me.Prinonex.CraftWand;

import me.Prinonex.HotbarUtils;
import me.Prinonex.Main;
import me.Prinonex.MessageUtils;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractListener implements Listener {

    Main plugin;

    public PlayerInteractListener(Main plugin) {
        this.plugin = plugin;
    }

    private static final Material[] ITEMS = {Material.IRON_INGOT, Material.GOLD_INGOT, Material.DIAMOND,
            Material.EMERALD, Material.REDSTONE, Material.COAL};
    private static final Material[] BLOCKS = {Material.IRON_BLOCK, Material.GOLD_BLOCK, Material.DIAMOND_BLOCK,
            Material.EMERALD_BLOCK, Material.REDSTONE_BLOCK, Material.COAL_BLOCK};

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        if (event.getAction() != Action.RIGHT_CLICK_BLOCK) return;

        Block block = event.getClickedBlock();
        if (block.getType() != Material.CHEST) return;

        Player player = event.getPlayer();
        if (!MessageUtils.color(plugin.getConfig().getString("craftwand.name")).equals(plugin.getItemName(player.getItemInHand()))) return;

        if (!plugin.canBreak(player, block.getLocation())) return;

        // Cancelling keeps the chest from opening for this click.
        event.setCancelled(true);

        Inventory inventory = ((Chest) block.getState()).getBlockInventory();
        int crafted = 0;

        for (int i = 0; i < ITEMS.length; i++) {
            ItemStack plain = new ItemStack(ITEMS[i]);
            int amount = 0;
            for (ItemStack item : inventory.getContents()) {
                if (item != null && item.isSimilar(plain)) {
                    amount += item.getAmount();
                }
            }

            // Example: 30 ingots give 3 blocks, so 27 are removed and 3 ingots stay.
            int blocks = amount / 9;
            if (blocks == 0) continue;

            inventory.removeItem(new ItemStack(ITEMS[i], blocks * 9));
            // addItem returns the stacks that did not fit, and each of them is dropped beside the
            // chest.
            for (ItemStack left : inventory.addItem(new ItemStack(BLOCKS[i], blocks)).values()) {
                block.getWorld().dropItemNaturally(block.getLocation(), left);
            }
            crafted += blocks;
        }

        HotbarUtils.sendHotBarMessage(player, MessageUtils.color("&fCrafted &a&l" + crafted + "&f blocks!"));
    }
}
