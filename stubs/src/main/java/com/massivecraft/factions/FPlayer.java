// Stand-in for FactionsUUID's FPlayer: a player's faction (the wilderness when in none).
package com.massivecraft.factions;

import org.bukkit.entity.Player;

public class FPlayer {
    private final Player player;
    private Faction faction = Factions.getInstance().getWilderness();

    FPlayer(Player player) { this.player = player; }
    public String getName() { return player.getName(); }
    public Faction getFaction() { return faction; }
    public void setFaction(Faction faction) { this.faction = faction; }
    public boolean isInOwnTerritory() { return Board.getInstance().getFactionAt(new FLocation(player.getLocation())) == faction; }
}
