/*
 * Runs the chunk buster. Placing the configured named item inside the placer's own faction claim
 * opens a confirm/cancel menu and records the placed block per player. Confirming copies that
 * block's chunk origin into shared fields and calls clearChunk, which after a delay sets every
 * non-bedrock block in the 16x16 column to air and puts the player on a cooldown. Cancelling or
 * closing the menu returns a fresh buster from getBuster. Pending entries are removed before menus
 * close, so only one path can refund.
 */
package me.Prinonex.ChunkBuster;

import com.massivecraft.factions.Board;
import com.massivecraft.factions.FLocation;
import com.massivecraft.factions.FPlayer;
import com.massivecraft.factions.FPlayers;
import com.massivecraft.factions.Faction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.Prinonex.HotbarUtils;
import me.Prinonex.Main;
import me.Prinonex.MessageUtils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;

public class BlockPlaceListener implements Listener {

    /**
     * Keyed by player name; its presence alone blocks another buster until the timer in clearChunk
     * removes it.
     */
    private Map<String, UUID> cooldown = new HashMap<>();

    /**
     * Holds the placed block awaiting a menu choice, per player UUID; if an entry is still present
     * when the menu closes, the player gets a buster back.
     */
    private Map<UUID, Block> pendingBusters = new HashMap<>();

    /**
     * Seconds of cooldown, counted down once per 20-tick run after the chunk is cleared.
     */
    private double cooldownTime = 10;

    Main plugin;

    public BlockPlaceListener(Main plugin) {
        this.plugin = plugin;
    }

    public boolean check = false;
    /**
     * Chunk origin and actor for the latest confirmation, written by onInventoryClick and read
     * once by clearChunk.
     */
    int chunkStartX = 0;
    int chunkStartZ = 0;
    Block busterBlock = null;
    Player busterPlayer = null;

    @EventHandler
    public void onChunkBusterPlace(BlockPlaceEvent event) {
        Player player = event.getPlayer();
        Block block = event.getBlock();

        FLocation factionLocation = new FLocation(block.getLocation());
        Faction faction = Board.getInstance().getFactionAt(factionLocation);
        FPlayer factionPlayer = FPlayers.getInstance().getByPlayer(player);
        // A none faction counts as outside faction land.
        boolean isInFactionLand = faction != null && !faction.isNone();

        if(player.getItemInHand().getItemMeta().getDisplayName()!=null) {
            // The config name is colored the same way as in getBuster, so items made by that
            // method match here.
            if(player.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase(MessageUtils.color(plugin.getConfig().getString("chunkbuster.name")))) {
                if(cooldown.containsKey(player.getName())) {
                    event.setCancelled(true);
                    HotbarUtils.sendHotBarMessage(player,MessageUtils.color(plugin.getConfig().getString("onCooldown")));
                } else {
                    // This is a reference comparison: the claim must belong to the placer's own
                    // faction.
                    if(isInFactionLand && faction == factionPlayer.getFaction()) {
                        Inventory inv = Bukkit.createInventory(null,9, MessageUtils.color(plugin.getConfig().getString("inventoryTitle")));

                        ItemStack confirm = new ItemStack(Material.STAINED_GLASS_PANE,1,(short)5);
                        ItemMeta confirmMeta = confirm.getItemMeta();
                        confirmMeta.setDisplayName(ChatColor.GREEN + "Confirm");
                        confirm.setItemMeta(confirmMeta);

                        ItemStack cancel = new ItemStack(Material.STAINED_GLASS_PANE,1,(short)14);
                        ItemMeta cancelMeta = cancel.getItemMeta();
                        cancelMeta.setDisplayName(ChatColor.DARK_RED + "Cancel");
                        cancel.setItemMeta(cancelMeta);

                        inv.setItem(0,confirm);
                        inv.setItem(8,cancel);

                        player.openInventory(inv);
                        // The block is kept so that Confirm can find its chunk after the menu
                        // closes.
                        pendingBusters.put(player.getUniqueId(), block);

                        // Remove the placed buster's end portal frame
                        if (block.getType().equals(Material.ENDER_PORTAL_FRAME)) {
                            block.setType(Material.AIR);
                        }
                    } else {
                        event.setCancelled(true);
                        HotbarUtils.sendHotBarMessage(player,MessageUtils.color(plugin.getConfig().getString("incorrectClaim")));
                    }
                }
            }
        }
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        Player player = (Player)event.getWhoClicked();

        ItemStack clicked = event.getCurrentItem();
        Inventory inv = event.getInventory();

        if(clicked == null || !clicked.hasItemMeta() || !clicked.getItemMeta().hasDisplayName()) return;

        if(inv.getName().equals(MessageUtils.color(plugin.getConfig().getString("inventoryTitle")))) {
            if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.GREEN + "Confirm")) {
                player.playSound(player.getLocation(), Sound.valueOf("FUSE"),5.0F, 5.0F);
                event.setCancelled(true);
                // Removed before closing, so onInventoryClose sees no entry and gives no buster
                // back for a confirmed clear.
                Block target = pendingBusters.remove(player.getUniqueId());
                player.closeInventory();
                // A missing entry means nothing is pending, so no chunk is cleared.
                if (target == null) return;
                busterPlayer = player;
                busterBlock = target;
                // Shifting by 4 turns a chunk index into its first block coordinate; for example,
                // chunk -3 gives -48, and the loop then covers x -48 to -33.
                chunkStartX = target.getChunk().getX() << 4;
                chunkStartZ = target.getChunk().getZ() << 4;
                clearChunk();
            }
            if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.DARK_RED + "Cancel")) {
                player.playSound(player.getLocation(), Sound.valueOf("ANVIL_LAND"),5.0F, 5.0F);
                event.setCancelled(true);
                // Removing the entry first keeps onInventoryClose from adding a second buster on
                // top of the one given below.
                pendingBusters.remove(player.getUniqueId());
                player.closeInventory();
                player.getInventory().addItem(getBuster());
            }
        }
    }
    @EventHandler
    public void onInventoryClose(InventoryCloseEvent event) {
        // Only a menu closed without a choice still has an entry, so this is the refund for
        // walking away.
        if (pendingBusters.remove(event.getPlayer().getUniqueId()) != null) {
            event.getPlayer().getInventory().addItem(getBuster());
        }
    }
    public ItemStack getBuster() {
        ItemStack buster = new ItemStack(Material.ENDER_PORTAL_FRAME);
        ItemMeta busterMeta = buster.getItemMeta();
        busterMeta.setDisplayName(MessageUtils.color(plugin.getConfig().getString("chunkbuster.name")));
        List<String> lore = new ArrayList<>();
        for (String line : plugin.getConfig().getStringList("chunkbuster.lore")) {
            lore.add(MessageUtils.color(line));
        }
        busterMeta.setLore(lore);
        // A hidden Unbreaking III gives the item an enchant glint without showing the enchantment.
        busterMeta.addEnchant(Enchantment.DURABILITY,3,true);
        busterMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        buster.setItemMeta(busterMeta);
        return buster;
    }
    void clearChunk() {
        // Snapshots the shared fields, because the next confirmation can overwrite them before
        // this task's 100-tick delay ends.
        final Player target = busterPlayer;
        final Block base = busterBlock;
        final int startX = chunkStartX;
        final int startZ = chunkStartZ;
        HotbarUtils.sendHotBarMessage(target,MessageUtils.color(plugin.getConfig().getString("clearingChunk")));
        // The cooldown starts now, before the delayed clear, so the player can't queue another
        // buster in the meantime.
        cooldown.put(target.getName(),target.getUniqueId());
        Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getPlugin(), () -> {
            target.playSound(target.getLocation(), Sound.valueOf("EXPLODE"),5.0F, 5.0F);
            for (int x = startX; x < (startX + 16); x++) {
                for (int z = startZ; z < (startZ + 16); z++) {
                    // Covers heights 0 to 254; bedrock is kept.
                    for (int y = 0; y < 255; y++) {
                        Block block = base.getWorld().getBlockAt(x, y, z);
                        if(!block.getType().equals(Material.BEDROCK)) {
                            block.setType(Material.AIR);
                        }
                    }
                }
            }
            HotbarUtils.sendHotBarMessage(target,MessageUtils.color(plugin.getConfig().getString("clearedChunk")));
            // Runs at once and then every 20 ticks: 10 becomes 9, then 8, and reaches 0 on the
            // tenth run at tick 180. The cooldown therefore ends about 9 seconds after the clear,
            // or 14 seconds after confirming.
            new BukkitRunnable() {
                private double cooldownTime = BlockPlaceListener.this.cooldownTime;
                @Override
                public void run() {
                    cooldownTime = cooldownTime - 1;
                    if (cooldownTime <= 0) {
                        cancel();
                        cooldown.remove(target.getName());
                    }
                }
            }.runTaskTimer(Main.getPlugin(), 0, 20);
        },100);
    }
}
