// Stand-in for Bukkit's PlayerCommandPreprocessEvent: a player's command line, before it runs.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerCommandPreprocessEvent extends PlayerEvent implements Cancellable {
    /**
     * Final here; Bukkit's event has setMessage to change it.
     */
    private final String message;
    private boolean cancel;
    public PlayerCommandPreprocessEvent(Player player, String message) { super(player); this.message = message; }
    public String getMessage() { return message; }
    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }
}
