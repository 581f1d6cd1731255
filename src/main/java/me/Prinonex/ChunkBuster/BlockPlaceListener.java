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

    private Map<String, UUID> cooldown = new HashMap<>();

    private Map<UUID, Block> pendingBusters = new HashMap<>();

    private double cooldownTime = 10;

    Main plugin;

    public BlockPlaceListener(Main plugin) {
        this.plugin = plugin;
    }

    public boolean check = false;
    int xInt = 0;
    int zInt = 0;
    Block blockX = null;
    Player play = null;

    @EventHandler
    public void onChunkBusterPlace(BlockPlaceEvent event) {
        Player player = event.getPlayer();
        Block block = event.getBlock();

        ItemStack portal = new ItemStack(Material.ENDER_PORTAL_FRAME);
        ItemMeta portalMeta = portal.getItemMeta();
        portalMeta.setDisplayName(MessageUtils.color(plugin.getConfig().getString("chunkbuster.name")));
        portal.setItemMeta(portalMeta);

        ItemStack item = player.getItemInHand();

        int x = block.getChunk().getX() << 4;
        int z = block.getChunk().getZ() << 4;

        FLocation factionLocation = new FLocation(block.getLocation());
        Faction faction = Board.getInstance().getFactionAt(factionLocation);
        FPlayer factionPlayer = FPlayers.getInstance().getByPlayer(player);
        boolean isInFactionLand = faction != null && !faction.isNone();

        if(player.getItemInHand().getItemMeta().getDisplayName()!=null) {
            if(player.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase(MessageUtils.color(plugin.getConfig().getString("chunkbuster.name")))) {
                if(cooldown.containsKey(player.getName())) {
                    event.setCancelled(true);
                    HotbarUtils.sendHotBarMessage(player,MessageUtils.color(plugin.getConfig().getString("onCooldown")));
                } else {
                    if(isInFactionLand && faction == factionPlayer.getFaction()) {
                        Inventory inv = Bukkit.createInventory(null,9, MessageUtils.color(plugin.getConfig().getString("inventoryTitle")));

                        ItemStack r = new ItemStack(Material.STAINED_GLASS_PANE,1,(short)5);
                        ItemMeta rm = r.getItemMeta();
                        rm.setDisplayName(ChatColor.GREEN + "Confirm");
                        r.setItemMeta(rm);

                        ItemStack b = new ItemStack(Material.STAINED_GLASS_PANE,1,(short)14);
                        ItemMeta bm = b.getItemMeta();
                        bm.setDisplayName(ChatColor.DARK_RED + "Cancel");
                        b.setItemMeta(bm);

                        inv.setItem(0,r);
                        inv.setItem(8,b);

                        player.openInventory(inv);
                        blockX = event.getBlock();
                        pendingBusters.put(player.getUniqueId(), event.getBlock());

                        // Remove the placed buster's end portal frame
                        if (blockX.getType().equals(Material.ENDER_PORTAL_FRAME)) {
                            blockX.setType(Material.AIR);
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
                Block target = pendingBusters.remove(player.getUniqueId());
                player.closeInventory();
                if (target == null) return;
                play = player;
                blockX = target;
                xInt = target.getChunk().getX() << 4;
                zInt = target.getChunk().getZ() << 4;
                clearChunk();
            }
            if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase(ChatColor.DARK_RED + "Cancel")) {
                player.playSound(player.getLocation(), Sound.valueOf("ANVIL_LAND"),5.0F, 5.0F);
                event.setCancelled(true);
                pendingBusters.remove(player.getUniqueId());
                player.closeInventory();
                player.getInventory().addItem(new ItemStack(getBuster()));
            }
        }
    }
    @EventHandler
    public void onInventoryClose(InventoryCloseEvent event) {
        if (pendingBusters.remove(event.getPlayer().getUniqueId()) != null) {
            event.getPlayer().getInventory().addItem(getBuster());
        }
    }
    public ItemStack getBuster() {
        ItemStack voidChest = new ItemStack(Material.ENDER_PORTAL_FRAME);
        ItemMeta voidChestMeta = voidChest.getItemMeta();
        voidChestMeta.setDisplayName(MessageUtils.color(plugin.getConfig().getString("chunkbuster.name")));
        List<String> lore = new ArrayList<>();
        for (String line : plugin.getConfig().getStringList("chunkbuster.lore")) {
            lore.add(MessageUtils.color(line));
        }
        voidChestMeta.setLore(lore);
        voidChestMeta.addEnchant(Enchantment.DURABILITY,3,true);
        voidChestMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        voidChest.setItemMeta(voidChestMeta);
        return voidChest;
    }
    void clearChunk() {
        final Player target = play;
        final Block base = blockX;
        final int startX = xInt;
        final int startZ = zInt;
        HotbarUtils.sendHotBarMessage(target,MessageUtils.color(plugin.getConfig().getString("clearingChunk")));
        cooldown.put(target.getName(),target.getUniqueId());
        Bukkit.getScheduler().scheduleSyncDelayedTask(Main.getPlugin(), () -> {
            target.playSound(target.getLocation(), Sound.valueOf("EXPLODE"),5.0F, 5.0F);
            for (int xxx = startX; xxx < (startX + 16); xxx++) {
                for (int zz = startZ; zz < (startZ + 16); zz++) {
                    for (int yy = 0; yy < 255; yy++) {
                        Block placedBlock = base.getWorld().getBlockAt(xxx, yy, zz);
                        if(!placedBlock.getType().equals(Material.BEDROCK)) {
                            placedBlock.setType(Material.AIR);
                        }
                    }
                }
            }
            HotbarUtils.sendHotBarMessage(target,MessageUtils.color(plugin.getConfig().getString("clearedChunk")));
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
