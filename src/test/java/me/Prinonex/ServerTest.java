/*
 * Base for the plugin tests. Before each test it clears all faction claims, starts a test server
 * on a fresh temporary folder and joins Steve, and after each test it stops the server. Its
 * helpers set blocks, count items, read colour-translated config values, make faction claims and
 * give a player an item by console command.
 */
package me.Prinonex;

import com.massivecraft.factions.Board;
import com.massivecraft.factions.FLocation;
import com.massivecraft.factions.FPlayers;
import com.massivecraft.factions.Faction;
import com.massivecraft.factions.Factions;

import java.io.File;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

abstract class ServerTest {

    @TempDir
    File folder;
    Server server;
    World world;
    Main plugin;
    Player steve;

    @BeforeEach
    void start() throws Exception {
        // Board is a static singleton, so claims would leak from one test into the next without
        // clearing them first.
        Board.getInstance().unclaimAll();
        server = Server.start(folder);
        world = server.getWorlds().get(0);
        plugin = Main.getPlugin();
        steve = server.join("Steve");
    }

    @AfterEach
    void stop() {
        server.stop();
    }

    Block block(int x, int y, int z, Material type) {
        Block block = world.getBlockAt(x, y, z);
        block.setType(type);
        return block;
    }

    /**
     * Adds up the amounts of every non-null stack of that material across all slots.
     */
    int count(Inventory inventory, Material type) {
        int amount = 0;
        for (ItemStack item : inventory.getContents()) {
            if (item != null && item.getType() == type) amount += item.getAmount();
        }
        return amount;
    }

    String config(String key) {
        return MessageUtils.color(plugin.getConfig().getString(key));
    }

    /**
     * Creates a new faction on each call and claims the whole chunk that holds the block. A null
     * member leaves the faction with no players, which stands for someone else's land.
     */
    Faction claim(Block at, Player member) {
        Faction faction = Factions.getInstance().createFaction();
        Board.getInstance().setFactionAt(faction, new FLocation(at.getLocation()));
        if (member != null) FPlayers.getInstance().getByPlayer(member).setFaction(faction);
        return faction;
    }

    /**
     * Empties the hand first so the item returned is the one the command gave; the command runs
     * from the console as the command text followed by the player's name.
     */
    ItemStack hold(Player player, String command) {
        player.getInventory().setItemInHand(null);
        server.dispatchCommand(server.getConsoleSender(), command + " " + player.getName());
        return player.getItemInHand();
    }
}
