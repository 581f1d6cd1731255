// Stand-in for Bukkit 1.8.8's Sound names that FeatureCore plays.
package org.bukkit;

public enum Sound { ANVIL_LAND, CHEST_CLOSE, EXPLODE, FUSE, ITEM_BREAK, LEVEL_UP, NOTE_BASS, ORB_PICKUP }
