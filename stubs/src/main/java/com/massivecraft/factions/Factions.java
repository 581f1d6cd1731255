// Stand-in for FactionsUUID's Factions: the wilderness and the factions created.
package com.massivecraft.factions;

public class Factions {
    private static final Factions instance = new Factions();
    private final Faction wilderness = new Faction();
    public static Factions getInstance() { return instance; }
    public Faction getWilderness() { return wilderness; }
    public Faction createFaction() { return new Faction(); }
}
