// Stand-in for Bukkit's PlayerDeathEvent.
package org.bukkit.event.entity;

import java.util.List;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Ignores droppedExp and deathMessage; Bukkit keeps both.
 */
public class PlayerDeathEvent extends EntityDeathEvent {
    public PlayerDeathEvent(Player player, List<ItemStack> drops, int droppedExp, String deathMessage) { super(player, drops); }
    @Override public Player getEntity() { return (Player) entity; }
}
