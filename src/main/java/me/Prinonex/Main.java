/*
 * Plugin entry point that, on enable, looks up the Essentials plugin, writes the default config,
 * hooks a Vault economy and registers listeners and command executors according to config flags.
 * The class is itself a listener. It cancels fall damage for players whose names are in a toggle
 * list driven by the jellylegs command. It throttles ender pearl right-clicks with a per-player
 * countdown kept in two maps. It also turns a placed item carrying the configured flare name into
 * a temporary chest filled with random configured items. Helper methods offer a faction build
 * check, an item display-name lookup and a world-border test, reachable through the static
 * instance from getPlugin.
 */
package me.Prinonex;

import com.connorlinfoot.titleapi.TitleAPI;
import com.earth2me.essentials.Essentials;
import com.massivecraft.factions.Board;
import com.massivecraft.factions.FLocation;
import com.massivecraft.factions.FPlayer;
import com.massivecraft.factions.FPlayers;
import com.massivecraft.factions.Faction;

import io.netty.util.internal.ThreadLocalRandom;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.Prinonex.AntiBowBoost.DamagerListener;
import me.Prinonex.AntiCraft.CraftListener;
import me.Prinonex.AntiGolemLag.onSpawnListener;
import me.Prinonex.AntiInventoryDupe.CommandListener;
import me.Prinonex.AntiPearlGlitch.PearlListener;
import me.Prinonex.AutoRespawn.DeathListener;
import me.Prinonex.ChunkBuster.BlockPlaceListener;
import me.Prinonex.FullJoin.JoinListener;
import me.Prinonex.GoldenAppleCooldown.ConsumeListener;
import me.Prinonex.LightningWand.onInteractListener;
import me.Prinonex.MobDrops.onDeathListener;
import me.Prinonex.NoJoinLeaveMessage.JoinLeaveListener;
import me.Prinonex.NoRain.WeatherListener;
import me.Prinonex.Patches.EntityDamageListener;
import me.Prinonex.Patches.SandListener;
import me.Prinonex.Patches.WorldBorderListener;
import me.Prinonex.ShockwaveTools.BlockBreak;
import me.Prinonex.TnTExtras.TnTListener;
import me.Prinonex.TrenchMode.noPickupListener;
import me.Prinonex.TrenchMode.onJoinListener;
import me.Prinonex.VoidChest.PlayerBreakListener;
import me.Prinonex.VoidChest.PlayerInteractListener;
import me.Prinonex.VoidDrill.BlockBreakListener;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.WorldBorder;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Main extends JavaPlugin implements Listener {


    /**
     * Set in onEnable and cleared in onDisable, so getPlugin returns null while the plugin is
     * disabled.
     */
    private static Main main;

    public Plugin essentialsPlugin;
    public Essentials essentials;
    public static Plugin plugin;
    public List<Location> Location = new ArrayList<Location>();
    public static List<String> cobblepickup = new ArrayList<String>();

    public static Main getPlugin() {
    	return main;
    }
    
    public void onEnable() {
    	
    	essentialsPlugin = Bukkit.getPluginManager().getPlugin("Essentials");

        if (essentialsPlugin.isEnabled() && essentialsPlugin instanceof Essentials)
        {
            essentialsPlugin = (Essentials) essentialsPlugin;
        }
        
        essentials = (Essentials) essentialsPlugin;
    	// main is set before config and listener setup run, so getPlugin already returns this
    	// instance during them.
    	main = this;
        // Writes config.yml from the jar only when no file exists yet; every getConfig lookup
        // below reads from it.
        this.saveDefaultConfig();
    	// The boolean result is ignored; when Vault or an Economy provider is missing, econ stays
    	// null and getEcon returns null.
    	setupEconomy();
        registerEvents();

    }

    public void onDisable() {
        main = null;
        
    }

    /**
     * Holds player names rather than Player objects, so an entry stays while the plugin is loaded
     * even across a rejoin; a name here means fall damage is cancelled while JellyLegsEnable is
     * true.
     */
    ArrayList<String> nofall = new ArrayList<String>();

    @EventHandler
    public void onPlayerFall(EntityDamageEvent e) {
        // The flag is read on every damage event rather than once at startup.
        if(getConfig().getBoolean("JellyLegsEnable")) {
            if (e.getEntity() instanceof Player) {
                Player player = (Player) e.getEntity();
                if (e.getCause() == EntityDamageEvent.DamageCause.FALL && nofall.contains(player.getName())) {
                    e.setCancelled(true);
                }
            }
        }
    }

    ChatColor red = ChatColor.RED;

    /**
     * Handles only the jellylegs command name; any other command routed here also returns true, so
     * Bukkit never prints its usage text.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if(cmd.getName().equalsIgnoreCase("jellylegs")) {
            if(!(sender instanceof Player)) {
                sender.sendMessage(MessageUtils.color(getConfig().getString("noConsole")));
                return true;
            }
            Player p = (Player) sender;
            if(!sender.hasPermission("jellylegs.use")) {
                String message = getConfig().getString("noPermission");
                sender.sendMessage(MessageUtils.color(message));
                return true;
            }
            // Toggle: an absent name is added, which starts cancelling fall damage, and the
            // JLDisable texts are shown; a present name is removed and the JLEnable texts are
            // shown.
            if(!nofall.contains(sender.getName())) {
                nofall.add(sender.getName());
                HotbarUtils.sendHotBarMessage(p, getConfig().getString("JLDisable.hotbar"));
                // Fade-in 20, stay 60 and fade-out 20 ticks, that is one, three and one second at
                // 20 ticks per second.
                TitleAPI.sendTitle(p, 20, 60, 20, getConfig().getString("JLDisable.titleHeader"), getConfig().getString("JLDisable.titleSub"));
                return true;

            } else {
                nofall.remove(sender.getName());
                HotbarUtils.sendHotBarMessage(p, getConfig().getString("JLEnable.hotbar"));
                TitleAPI.sendTitle(p, 20, 60, 20, getConfig().getString("JLEnable.titleHeader"), getConfig().getString("JLEnable.titleSub"));
                return true;
            }
        }
        return true;

    }
    
    // Each feature is only reached when every feature checked before it is enabled.
    private void registerEvents() {
        
    	// The report command and this class's own handlers are registered before any flag is
    	// checked, so they exist whatever the config says.
    	getCommand("report").setExecutor(new Commands(this));
		getServer().getPluginManager().registerEvents(this, this);
		
		
		if(!getConfig().getBoolean("GoldenAppleCooldownEnable")) return;
		getServer().getPluginManager().registerEvents(new ConsumeListener(this), this);
		// Nothing is registered for JellyLegsEnable itself; the fall handler above reads the same
		// flag on each event.
		if(!getConfig().getBoolean("JellyLegsEnable")) return;
		if(!getConfig().getBoolean("VoidDrillEnable")) return;
		Bukkit.getServer().getPluginManager().registerEvents(new BlockBreakListener(this), this);
		getCommand("voiddrill").setExecutor(new Commands(this));
		getCommand("chaosdrill").setExecutor(new Commands(this));
		if(!getConfig().getBoolean("ShockwaveToolsEnable")) return;
		Bukkit.getServer().getPluginManager().registerEvents(new BlockBreak(this), this);
		getCommand("shockwave").setExecutor(new Commands(this));
		if(!getConfig().getBoolean("VoidChestEnable")) return;
		getServer().getPluginManager().registerEvents(new PlayerBreakListener(this), this);
		// This listener is given the Essentials instance taken in onEnable rather than the plugin
		// itself.
		getServer().getPluginManager().registerEvents(new PlayerInteractListener(this.essentials), this);
		getCommand("voidchest").setExecutor(new Commands(this));
		if(!getConfig().getBoolean("AntiGolemLagEnable")) return;
		getServer().getPluginManager().registerEvents(new onSpawnListener(), this);
		if(!getConfig().getBoolean("MobDropsEnable")) return;
		getServer().getPluginManager().registerEvents(new onDeathListener(this), this);
		if(!getConfig().getBoolean("TrenchModeEnable")) return;
		getServer().getPluginManager().registerEvents(new noPickupListener(this), this);
		getServer().getPluginManager().registerEvents(new onJoinListener(this), this);
		getCommand("trench").setExecutor(new Commands(this));
		if(!getConfig().getBoolean("InstantSpongeBreakEnable")) return;
		getServer().getPluginManager().registerEvents(new me.Prinonex.SpongeBreak.PlayerBreakListener(), this);
		if(!getConfig().getBoolean("ChunkBusterEnable")) return;
		getServer().getPluginManager().registerEvents(new BlockPlaceListener(this), this);
		getCommand("chunkbuster").setExecutor(new Commands(this));
		if(!getConfig().getBoolean("LightningWandEnable")) return;
		getServer().getPluginManager().registerEvents(new onInteractListener(this), this);
		getCommand("lightningwand").setExecutor(new Commands(this));
		if(!getConfig().getBoolean("CraftWandEnable")) return;
		getServer().getPluginManager().registerEvents(new me.Prinonex.CraftWand.PlayerInteractListener(this), this);
		getCommand("craftwand").setExecutor(new Commands(this));
		if(!getConfig().getBoolean("NightVisionEnable")) return;
		this.getCommand("nightvision").setExecutor(new Commands(this));
		if(!getConfig().getBoolean("EnderPearlPatchEnable")) return;
		getServer().getPluginManager().registerEvents(new PearlListener(this), this);
		if(!getConfig().getBoolean("HarvesterHoeEnable")) return;
		getServer().getPluginManager().registerEvents(new me.Prinonex.HarvesterHoe.BlockBreakListener(this), this);
		getCommand("harvesterhoe").setExecutor(new Commands(this));
		if(!getConfig().getBoolean("AlwaysDayEnable")) return;
		// After a first delay of 500 ticks, every 8000 ticks each loaded world's time is set to
		// 500; at 20 ticks per second that is every 400 seconds.
		Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
	        @Override
	        public void run() {
	            for(World w: Bukkit.getServer().getWorlds()) {
	                w.setTime(500);
	            }
	        }
	    }, 500L, 8000L);
		if(!getConfig().getBoolean("NoRainEnable")) return;
		getServer().getPluginManager().registerEvents(new WeatherListener(), this);
		if(!getConfig().getBoolean("AntiBowBoostEnable")) return;
		getServer().getPluginManager().registerEvents(new DamagerListener(this), this);
		if(!getConfig().getBoolean("AntiInventoryDupeEnable")) return;
		Bukkit.getServer().getPluginManager().registerEvents(new CommandListener(), this);
		if(!getConfig().getBoolean("NoJoinLeaveMessageEnable")) return;
		getServer().getPluginManager().registerEvents(new JoinLeaveListener(), this);
		if(!getConfig().getBoolean("AntiCraftHopperGoldenAppleEnable")) return;
		getServer().getPluginManager().registerEvents(new CraftListener(this), this);
		if(!getConfig().getBoolean("AutoRespawnEnable")) return;
		Bukkit.getServer().getPluginManager().registerEvents(new DeathListener(this), this);
		if(!getConfig().getBoolean("FullJoinEnable")) return;
		getServer().getPluginManager().registerEvents(new JoinListener(), this);
		if(!getConfig().getBoolean("TnTExtrasEnable")) return;
		getServer().getPluginManager().registerEvents(new TnTListener(this), this);
		if(!getConfig().getBoolean("FactionPatchesEnable")) return;
		getServer().getPluginManager().registerEvents(new SandListener(this), this);
		getServer().getPluginManager().registerEvents(new WorldBorderListener(this), this);
		getServer().getPluginManager().registerEvents(new EntityDamageListener(), this);
		if(!getConfig().getBoolean("AntiCommandEnable")) return;
		getServer().getPluginManager().registerEvents(new me.Prinonex.AntiCommand.CommandListener(), this);
		if(!getConfig().getBoolean("FlaresEnable")) return;
        this.getCommand("flares").setExecutor(new Commands(this));
        // Each enum key, e.g. NO_PERMISSION as messages.no-permission, is written with its
        // built-in default when absent, then the enum value is replaced by the config text, so
        // later getValue calls use the config wording.
        for (Messages messages : Messages.values()) {
            if (getConfig().getString("messages." + messages.getKey()) == null) {
                getConfig().set("messages." + messages.getKey(), messages.value);
            }

            messages.setValue(getConfig().getString("messages." + messages.getKey()));
        }
		
		// Merges defaults from the bundled config into the loaded one before saveConfig writes
		// them, along with the messages added above, to disk.
		getConfig().options().copyDefaults(true);
		this.saveConfig();
		if(!getConfig().getBoolean("MiningRewardsEnable")) return;
		getServer().getPluginManager().registerEvents(new me.Prinonex.MiningRewards.BlockBreakListener(), this);
	
		}
	
	/**
	 * Static so getEcon works without the plugin instance; stays null until setupEconomy finds a
	 * provider.
	 */
	private static Economy econ = null;
	
    public static Economy getEcon() {
        return econ;
    }
    
    /**
     * Returns false and leaves econ null when Vault is absent or no Economy service is registered;
     * the lookup runs once at enable, so a provider registered later is not picked up.
     */
    private boolean setupEconomy() {
        if (getServer().getPluginManager().getPlugin("Vault") == null) {
            return false;
        }
        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null) {
            return false;
        }
        econ = rsp.getProvider();
        return econ != null;
    }
    
    /**
     * Allowed when the claim at loc is wilderness, or belongs to the player's own faction and
     * either has no owner list or lists this player as an owner; land of any other faction returns
     * false.
     */
    public boolean canBreak(Player p, Location loc) {

        FPlayer fp = FPlayers.getInstance().getByPlayer(p);
        Faction fac = fp.getFaction();
        FLocation fLoc = new FLocation(loc);

        if(Board.getInstance().getFactionAt(fLoc).isNone()) {

            return true;

        }else if(Board.getInstance().getFactionAt(fLoc) == fac) {

            if(Board.getInstance().getFactionAt(fLoc).getOwnerList(fLoc) == null) {

                return true;

            }else if(Board.getInstance().getFactionAt(fLoc).isPlayerInOwnerList(fp, fLoc)) {

                return true;

            }else{

                return false;

            }
        }else{

            return false;

        }
    	
    }
    /**
     * Remaining pearl cooldown per player in seconds, paired with the timer in cooldownTask that
     * counts it down; both entries are removed together when it reaches zero.
     */
    public HashMap<Player, Float> cooldownTime = new HashMap<>();
    public HashMap<Player, BukkitRunnable> cooldownTask = new HashMap<>();

    @EventHandler
    public void onInteract(PlayerInteractEvent e) {
        Player p = e.getPlayer();

        if(getConfig().getBoolean("EnderpearlCooldownEnable")) {
            // Only survival players right-clicking air with a pearl in hand are tracked; clicks on
            // blocks and other game modes pass through untouched.
            if(p.getItemInHand().getType().equals(Material.ENDER_PEARL) && p.getGameMode().equals(GameMode.SURVIVAL) && e.getAction().equals(Action.RIGHT_CLICK_AIR)) {
                // The first throw starts the cooldown and lets the event go ahead; only throws
                // made while an entry exists are cancelled.
                if(!cooldownTime.containsKey(p)) {
                    // getInt is widened to float, so cooldown: 5 starts at 5.0.
                    float cd = getConfig().getInt("cooldown");
                    cooldownTime.put(p, cd);

                    cooldownTask.put(p, new BukkitRunnable() {
                        @Override
                        public void run() {
                            // Each run subtracts 0.1 and runs every 2 ticks, which is 0.1 s at 20
                            // ticks per second; with cooldown 5 that is about 50 runs after the
                            // 20-tick start delay, roughly 6 seconds in all.
                            cooldownTime.put(p, cooldownTime.get(p) - 0.1F);
                            if(cooldownTime.get(p) <= 0) {
                                cooldownTime.remove(p);
                                cooldownTask.remove(p);
                                this.cancel();
                            }
                        }
                    });

                    // Here this is the plugin, not the runnable, and it is passed as the task
                    // owner.
                    cooldownTask.get(p).runTaskTimer(this, 20L, 2L);

                } else {
                    // #.# shows at most one decimal, so 3.46 displays as 3.5 and 2.0 as 2.
                    DecimalFormat df = new DecimalFormat("#.#");
                    HotbarUtils.sendHotBarMessage(p, MessageUtils.color(getConfig().getString("onCooldownMessage").replace("%cooldown%", df.format(cooldownTime.get(p)))));
                    e.setCancelled(true);
                    // Resends the inventory so the client view matches the server after the
                    // cancelled use.
                    p.updateInventory();
                }
            }
        }
    }
    /**
     * Returns the custom display name, or null when the item is null, has no meta, or has meta
     * without a display name; default item names are never returned.
     */
    public String getItemName(ItemStack item) {
        if (item != null) {
            if (item.hasItemMeta()) {
                ItemMeta meta = item.getItemMeta();
                if(meta.hasDisplayName()) {
                    return meta.getDisplayName();
                } else {
                    return null;
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
    }
    
	/**
	 * The border comes from the player's world, not from the world of loc.
	 */
	public boolean isOutsideOfBorder(Player p,Location loc) {
		WorldBorder border = p.getWorld().getWorldBorder(); 
		double size = border.getSize() / 2; // Divide this by two so it is from the center to the edge and not edge to edge.
		Location center = border.getCenter();

		// Offsets from the border centre on each horizontal axis; height is ignored.
		double x = (loc.getX() - center.getX()), z = (loc.getZ() - center.getZ());

		// A point exactly on the edge counts as outside: size 1000 gives a half-size of 500, so an
		// x offset of 500 returns true and 499.9 returns false.
		return (x >= size || -x >= size || z >= size || -z >= size);
		}

    @EventHandler
    public void onBlockPlace(BlockPlaceEvent event) {
        if(event.getItemInHand() == null) return;
        if(!event.getItemInHand().hasItemMeta() || !event.getItemInHand().getItemMeta().hasDisplayName()) return;

        ItemStack hand = event.getItemInHand();

        // Only items whose display name equals the colour-translated flare-item.name, ignoring
        // case, go on; anything else returns before the block is touched.
        if(!(hand.getItemMeta().getDisplayName().equalsIgnoreCase(MessageUtils.color(getConfig().getString("flare-item.name"))))) {
            return;
        }

        Player player = event.getPlayer();

        Block blockPlaced = event.getBlockPlaced();
        // The coordinates fill the %x%, %y% and %z% placeholders in each placement-message line;
        // the player name is put in after colour translation, so codes inside a name are not
        // translated.
        String x = String.valueOf(blockPlaced.getX());
        String y = String.valueOf(blockPlaced.getY());
        String z = String.valueOf(blockPlaced.getZ());

        for(String lines : getConfig().getStringList("placement-message")) {
            getServer().broadcastMessage(MessageUtils.color(lines).replace("%player%", player.getName()).replace("%x%", x).replace("%y%", y).replace("%z%", z));
        }

        // The placed block becomes a chest whatever block the flare item was.
        blockPlaced.setType(Material.CHEST);

        if(blockPlaced.getType() != Material.CHEST) return;

        Chest chest = (Chest) blockPlaced.getState();
        ConfigurationSection section;
        // An absent items section is created empty, which makes the fill loop below run zero
        // times.
        if(getConfig().getConfigurationSection("items") == null) {
            section = getConfig().createSection("items");
        } else {
            section = getConfig().getConfigurationSection("items");
        }

        ArrayList<Integer> randomSlotArray = new ArrayList<>();
        int placed = 0;
        // Up to random-item-amount + 1 attempts; an attempt that hits a used slot is wasted, so
        // the chest can end up with fewer items than random-item-amount. A random index 0 to N-1
        // becomes the key index+1, so items are looked up under keys 1 to N; a missing key gives
        // null, which leaves that slot empty.
        for(int tries = 0; tries <= getConfig().getInt("random-item-amount") && !section.getKeys(false).isEmpty(); tries++) {

            // nextInt(26) gives slots 0 to 25 inclusive.
            int randomSlot = ThreadLocalRandom.current().nextInt(26);

            int randomItems = ThreadLocalRandom.current().nextInt(section.getKeys(false).size());

            if(placed < getConfig().getInt("random-item-amount")) {
                if(!randomSlotArray.contains(randomSlot)) {
                    chest.getBlockInventory().setItem(randomSlot, section.getItemStack(String.valueOf(randomItems + 1)));

                    randomSlotArray.add(randomSlot);
                    placed++;
                }
            }
        }

        // remove-time is in seconds at 20 ticks each, so remove-time 30 turns the chest into air
        // after 600 ticks.
        getServer().getScheduler().runTaskLater(this, new BukkitRunnable() {
            @Override
            public void run() {
                blockPlaced.setType(Material.AIR);
            }
        }, 20 * getConfig().getLong("remove-time"));

        // The last item is cleared from the hand outright; larger stacks shrink by one.
        if(hand.getAmount() == 1) {
            player.setItemInHand(null);
        } else {
            hand.setAmount(hand.getAmount() - 1);
        }
    }

}
