/*
 * Sells the contents of a void chest when a player left-clicks it. Items with an Essentials worth
 * are removed, and their summed value is deposited through the plugin's economy, with a hotbar
 * message and sound reporting the result. Selling runs only in wilderness or in the clicker's own
 * faction's land; elsewhere the click is cancelled with a refusal. Faction lookups run on every
 * chest click, whatever the action.
 */
package me.Prinonex.VoidChest;

import com.earth2me.essentials.Essentials;
import com.massivecraft.factions.Board;
import com.massivecraft.factions.FLocation;
import com.massivecraft.factions.FPlayer;
import com.massivecraft.factions.FPlayers;
import com.massivecraft.factions.Faction;

import me.Prinonex.HotbarUtils;
import me.Prinonex.Main;
import me.Prinonex.MessageUtils;

import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Chest;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

import java.math.BigDecimal;

public class PlayerInteractListener implements Listener {

    /**
     * Supplies item prices through its worth table and is set only by the constructor.
     */
    private Essentials essentials;

    Main plugin;

    public PlayerInteractListener(Essentials essentials) {
        this.essentials = essentials;

    }

    public void PlayerInteractEvent(Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onVoidChestInteract(PlayerInteractEvent event) {
        // The null check comes first because clicking air gives no block, and calling getType on
        // null would throw.
        if (event.getClickedBlock() == null) {
            return;
        }
        if (event.getClickedBlock().getType() == Material.AIR) {
            return;
        }
        if (event.getClickedBlock().getType() != Material.CHEST) {
            return;
        }

        Player player = event.getPlayer();
        Action action = event.getAction();
        Block block = event.getClickedBlock();
        BlockState blockState = block.getState();

        FLocation factionLocation = new FLocation(block.getLocation());
        Faction faction = Board.getInstance().getFactionAt(factionLocation);
        FPlayer factionPlayer = FPlayers.getInstance().getByPlayer(player);

        if (action == Action.LEFT_CLICK_BLOCK) {
            if (blockState instanceof Chest) {
                Chest chest = (Chest) blockState;

                // This is the same title test as the break listener, but the plugin is read
                // through the static Main.getPlugin() accessor.
                if (chest.getBlockInventory().getTitle().equalsIgnoreCase(MessageUtils.color(Main.getPlugin().getConfig().getString("voidchest.name")))) {
                    InventoryHolder inventoryHolder = (InventoryHolder) blockState;
                    // The contents are copied into an array before the loop, so the loop walks
                    // this array while stacks are removed from the live inventory.
                    ItemStack[] chestContents = inventoryHolder.getInventory().getContents();

                    // total sums every sold slot, and slotPrice holds only the current slot's
                    // value.
                    double total = 0;
                    double slotPrice = 0;

                    // The factions are compared by reference, so the land must resolve to the very
                    // Faction object the player belongs to.
                    if (faction.isWilderness() || faction == factionPlayer.getFaction()) {
                        for (int i = 0; (i < inventoryHolder.getInventory().getSize()); i++) {
                            try {
                                if (chestContents[i] == null) {
                                    continue;
                                }
                                // Items with no worth entry give null and are skipped, so they
                                // stay in the chest.
                                BigDecimal worth = essentials.getWorth().getPrice(chestContents[i]);
                                if (worth == null) {
                                    continue;
                                }
                                double price = worth.doubleValue();
                                int amount = chestContents[i].getAmount();
                                // For example, a worth of 2.5 on a stack of 64 gives a slotPrice
                                // of 160.0, so the stack is removed. Items priced at zero stay in
                                // place.
                                slotPrice = price * amount;
                                if (slotPrice > 0) {
                                    ItemStack sell = chestContents[i];
                                    inventoryHolder.getInventory().remove(sell);
                                    block.getState().update();
                                }
                            } catch (NullPointerException ex) {
                                ex.printStackTrace();
                            }
                            // Slots skipped by continue never reach this line, and resetting
                            // slotPrice keeps one slot's value from being added twice. For
                            // example, slots worth 160 and 10 make a total of 170.
                            total += slotPrice;
                            slotPrice = 0;
                        }

                        // Nothing is deposited and no message is sent when nothing sold, such as
                        // for an empty chest.
                        if (total > 0) {
                            EconomyResponse economyResponse = Main.getPlugin().getEcon().depositPlayer(player, total);
                            if (economyResponse.transactionSuccess()) {
                                // The message shows the amount the economy response reports, not
                                // the locally computed total.
                                HotbarUtils.sendHotBarMessage(player, MessageUtils.color("&a&l$" + economyResponse.amount + "&f was added to your balance!"));
                                event.getPlayer().playSound(event.getPlayer().getLocation(), Sound.valueOf("ORB_PICKUP"), 5, 5);
                            } else {
                                HotbarUtils.sendHotBarMessage(player, MessageUtils.color("&7There was an &c&lerror&7!"));
                                event.getPlayer().playSound(event.getPlayer().getLocation(), Sound.valueOf("ANVIL_LAND"), 5, 5);
                            }
                        }
                    } else if (faction != factionPlayer.getFaction()) {
                        // Cancelling the event stops the left click's normal effect on another
                        // faction's chest.
                        event.setCancelled(true);
                        HotbarUtils.sendHotBarMessage(player, MessageUtils.color("&4&lYou can't sell chests in other claims!"));
                        event.getPlayer().playSound(event.getPlayer().getLocation(), Sound.valueOf("ANVIL_LAND"), 5, 5);
                    }
                }
            }
        }
    }
}
