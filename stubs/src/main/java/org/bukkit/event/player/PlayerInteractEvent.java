// Stand-in for Bukkit's PlayerInteractEvent: a click in the air or on a block.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.block.Action;

/**
 * No item, block face or hand, unlike Bukkit's event.
 */
public class PlayerInteractEvent extends PlayerEvent implements Cancellable {
    private final Action action;
    private final Block clicked;
    private boolean cancel;
    public PlayerInteractEvent(Player who, Action action, Block clicked) { super(who); this.action = action; this.clicked = clicked; }
    public Action getAction() { return action; }
    public Block getClickedBlock() { return clicked; }
    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }
}
