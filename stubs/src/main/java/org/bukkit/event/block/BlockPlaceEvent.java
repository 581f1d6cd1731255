// Stand-in for Bukkit's BlockPlaceEvent.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.ItemStack;

/**
 * Lacks Bukkit's build flag and replaced block state.
 */
public class BlockPlaceEvent extends BlockEvent implements Cancellable {
    private final ItemStack itemInHand;
    private final Player player;
    private boolean cancel;
    public BlockPlaceEvent(Block placed, ItemStack itemInHand, Player player) { super(placed); this.itemInHand = itemInHand; this.player = player; }
    public Block getBlockPlaced() { return block; }
    public ItemStack getItemInHand() { return itemInHand; }
    public Player getPlayer() { return player; }
    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }
}
