// Stand-in for Bukkit's PlayerTeleportEvent.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerTeleportEvent extends PlayerEvent implements Cancellable {
    /**
     * Only four causes here; Bukkit's enum has more, such as NETHER_PORTAL.
     */
    public enum TeleportCause { ENDER_PEARL, COMMAND, PLUGIN, UNKNOWN }

    private final Location from, to;
    private final TeleportCause cause;
    private boolean cancel;
    public PlayerTeleportEvent(Player player, Location from, Location to, TeleportCause cause) { super(player); this.from = from; this.to = to; this.cause = cause; }
    public Location getFrom() { return from; }
    public Location getTo() { return to; }
    public TeleportCause getCause() { return cause; }
    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }
}
