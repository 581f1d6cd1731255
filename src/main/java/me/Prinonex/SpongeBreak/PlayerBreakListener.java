/*
 * Lets a player break a sponge by left-clicking it, or through a physical interaction, when the
 * sponge stands in the player's own faction land or in wilderness. The Factions board supplies the
 * owning faction.
 */
package me.Prinonex.SpongeBreak;

import com.massivecraft.factions.Board;
import com.massivecraft.factions.FLocation;
import com.massivecraft.factions.FPlayers;
import com.massivecraft.factions.Faction;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class PlayerBreakListener implements Listener {

    @EventHandler
    public void blockBuild(PlayerInteractEvent event) {

        if (event.getAction() != Action.LEFT_CLICK_BLOCK && event.getAction() != Action.PHYSICAL) return;

        // The owning faction is looked up for every left click or physical action, before the
        // sponge type is checked.
        Faction at = Board.getInstance().getFactionAt(new FLocation(event.getClickedBlock().getLocation()));

        if (event.getClickedBlock().getType() == Material.SPONGE) {
            // The player's faction and the land's faction are compared by reference with ==.
            if (FPlayers.getInstance().getByPlayer(event.getPlayer()).getFaction() == at || at.isWilderness())
                event.getClickedBlock().breakNaturally();
        }

    }

}
