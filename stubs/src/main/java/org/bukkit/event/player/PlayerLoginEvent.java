// Stand-in for Bukkit's PlayerLoginEvent: whether a player may join.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * No disallow or kick message, unlike Bukkit.
 */
public class PlayerLoginEvent extends PlayerEvent {
    public enum Result { ALLOWED, KICK_FULL, KICK_BANNED, KICK_WHITELIST, KICK_OTHER }

    private Result result;
    public PlayerLoginEvent(Player player, Result result) { super(player); this.result = result; }
    public Result getResult() { return result; }
    public void allow() { result = Result.ALLOWED; }
}
