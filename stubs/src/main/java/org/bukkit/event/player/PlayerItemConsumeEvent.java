// Stand-in for Bukkit's PlayerItemConsumeEvent: a player eats or drinks an item.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.ItemStack;

/**
 * Has no setItem, unlike Bukkit.
 */
public class PlayerItemConsumeEvent extends PlayerEvent implements Cancellable {
    private final ItemStack item;
    private boolean cancel;
    public PlayerItemConsumeEvent(Player player, ItemStack item) { super(player); this.item = item; }
    public ItemStack getItem() { return item; }
    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }
}
