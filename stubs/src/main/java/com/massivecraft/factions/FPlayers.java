// Stand-in for FactionsUUID's FPlayers: one FPlayer for each player.
package com.massivecraft.factions;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import org.bukkit.entity.Player;

public class FPlayers {
    private static final FPlayers instance = new FPlayers();
    private final Map<UUID, FPlayer> players = new HashMap<>();
    public static FPlayers getInstance() { return instance; }
    public FPlayer getByPlayer(Player player) { return players.computeIfAbsent(player.getUniqueId(), id -> new FPlayer(player)); }
}
