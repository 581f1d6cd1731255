// Stand-in for FactionsUUID's Board: which faction has claimed each chunk; unclaimed land is the wilderness's.
package com.massivecraft.factions;

import java.util.HashMap;
import java.util.Map;

public class Board {
    private static final Board instance = new Board();
    private final Map<FLocation, Faction> claims = new HashMap<>();
    public static Board getInstance() { return instance; }
    public Faction getFactionAt(FLocation location) { return claims.getOrDefault(location, Factions.getInstance().getWilderness()); }
    public void setFactionAt(Faction faction, FLocation location) { claims.put(location, faction); }
    public void removeAt(FLocation location) { claims.remove(location); }
    public void unclaimAll() { claims.clear(); }
}
