// Stand-in for Bukkit's PlayerInteractAtEntityEvent: a right click on an entity.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/**
 * Keeps no clicked position or hand, unlike Bukkit.
 */
public class PlayerInteractAtEntityEvent extends PlayerEvent implements Cancellable {
    private final Entity clicked;
    private boolean cancel;
    public PlayerInteractAtEntityEvent(Player who, Entity clicked) { super(who); this.clicked = clicked; }
    public Entity getRightClicked() { return clicked; }
    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }
}
