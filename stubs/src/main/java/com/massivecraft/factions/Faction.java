// Stand-in for FactionsUUID's Faction: per claimed chunk, an optional list of owners.
package com.massivecraft.factions;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class Faction {
    private final Map<FLocation, Set<String>> owners = new HashMap<>();

    public boolean isWilderness() { return this == Factions.getInstance().getWilderness(); }
    public boolean isNone() { return isWilderness(); }

    public void setPlayerAsOwner(FPlayer player, FLocation location) {
        owners.computeIfAbsent(location, l -> new LinkedHashSet<>()).add(player.getName());
    }
    public String getOwnerList(FLocation location) {
        Set<String> names = owners.get(location);
        return names == null || names.isEmpty() ? null : String.join(", ", names);
    }
    public boolean isPlayerInOwnerList(FPlayer player, FLocation location) {
        Set<String> names = owners.get(location);
        return names != null && names.contains(player.getName());
    }
}
