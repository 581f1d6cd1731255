// Stand-in for Bukkit's EntityType.
package org.bukkit.entity;

public enum EntityType { PLAYER, DROPPED_ITEM, PRIMED_TNT, FALLING_BLOCK, ARROW, LIGHTNING, IRON_GOLEM, ZOMBIE, SKELETON }
