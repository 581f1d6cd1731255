// Stand-in for the Minecraft server and Bukkit's Server: one world, the online players, the plug-ins,
// services, scheduler and console. start() enables the Essentials and Vault stand-ins, then loads the
// plug-in named by the plugin.yml on the class path and enables it, as a server does at start-up.
package org.bukkit;

import com.earth2me.essentials.Essentials;
import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.milkbowl.vault.Vault;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final World world = new World("world");
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final ServicesManager servicesManager = new ServicesManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final File pluginsFolder;
    private int maxPlayers = 20;
    public final Set<String> ops = new HashSet<>();

    private Server(File pluginsFolder) { this.pluginsFolder = pluginsFolder; }

    @SuppressWarnings("unchecked")
    public static Server start(File pluginsFolder) throws Exception {
        Server server = new Server(pluginsFolder);
        Bukkit.setServer(server);
        server.enable(new Essentials(), "Essentials", Collections.<String>emptySet());
        server.enable(new Vault(), "Vault", Collections.<String>emptySet());
        // Only main, name and the command names are read from plugin.yml, while Bukkit also reads
        // fields such as version and depend.
        try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            Map<String, Object> description = new Yaml().load(in);
            JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
            Map<String, Object> commands = (Map<String, Object>) description.get("commands");
            server.enable(plugin, (String) description.get("name"), commands == null ? Collections.<String>emptySet() : commands.keySet());
        }
        return server;
    }

    private void enable(JavaPlugin plugin, String name, Collection<String> commands) {
        plugin.init(this, name, new File(pluginsFolder, name), commands);
        pluginManager.addPlugin(plugin);
        console.sendMessage("Enabling " + name);
        plugin.setEnabled(true);
    }

    public void stop() {
        List<Plugin> plugins = Arrays.asList(pluginManager.getPlugins());
        Collections.reverse(plugins);
        for (Plugin plugin : plugins) ((JavaPlugin) plugin).setEnabled(false);
    }

    public PluginManager getPluginManager() { return pluginManager; }
    public ServicesManager getServicesManager() { return servicesManager; }
    public BukkitScheduler getScheduler() { return scheduler; }
    public ConsoleCommandSender getConsoleSender() { return console; }
    public List<World> getWorlds() { return Collections.singletonList(world); }
    public Collection<? extends Player> getOnlinePlayers() { return Collections.unmodifiableCollection(players.values()); }
    public void setMaxPlayers(int max) { maxPlayers = max; }
    public void tick(long ticks) { scheduler.tick(ticks); }

    public Player getPlayerExact(String name) {
        for (Player p : players.values()) if (p.getName().equalsIgnoreCase(name)) return p;
        return null;
    }
    public Player getPlayer(String name) {
        if (getPlayerExact(name) != null) return getPlayerExact(name);
        // A partial name gives the first online player, in join order, whose name starts with it,
        // whereas Bukkit picks the match whose name length is closest.
        for (Player p : players.values()) if (p.getName().toLowerCase().startsWith(name.toLowerCase())) return p;
        return null;
    }

    public int broadcastMessage(String message) {
        for (Player p : players.values()) p.sendMessage(message);
        console.sendMessage(message);
        return players.size();
    }

    public Player join(String name) {
        Player player = new CraftPlayer(name, world.getSpawnLocation());
        PlayerLoginEvent login = new PlayerLoginEvent(player, players.size() >= maxPlayers
                ? PlayerLoginEvent.Result.KICK_FULL : PlayerLoginEvent.Result.ALLOWED);
        pluginManager.callEvent(login);
        if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
            console.sendMessage(name + " could not join: " + login.getResult());
            return null;
        }
        players.put(name, player);
        PlayerJoinEvent join = new PlayerJoinEvent(player, ChatColor.YELLOW + name + " joined the game");
        pluginManager.callEvent(join);
        if (join.getJoinMessage() != null) broadcastMessage(join.getJoinMessage());
        return player;
    }

    public void quit(Player player) {
        // The player leaves the online list before the quit event fires, while in Bukkit they are
        // still listed while PlayerQuitEvent runs.
        players.remove(player.getName());
        PlayerQuitEvent quit = new PlayerQuitEvent(player, ChatColor.YELLOW + player.getName() + " left the game");
        pluginManager.callEvent(quit);
        if (quit.getQuitMessage() != null) broadcastMessage(quit.getQuitMessage());
    }

    public void playerCommand(Player player, String message) {
        PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, message);
        pluginManager.callEvent(event);
        if (!event.isCancelled()) dispatchCommand(player, event.getMessage().substring(1));
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] parts = commandLine.trim().split(" +");
        for (Plugin plugin : pluginManager.getPlugins()) {
            PluginCommand command = ((JavaPlugin) plugin).getCommand(parts[0]);
            if (command == null) continue;
            try {
                return command.execute(sender, parts[0], Arrays.copyOfRange(parts, 1, parts.length));
            } catch (RuntimeException e) {
                e.printStackTrace(System.out);
                sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
                return false;
            }
        }
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
        return false;
    }

    public void callEvent(Event event) { pluginManager.callEvent(event); }

    public boolean place(Player player, Block block) {
        ItemStack hand = player.getItemInHand();
        block.setType(hand.getType());
        ItemMeta meta = hand.getItemMeta();
        if (hand.getType() == Material.CHEST && meta != null && meta.hasDisplayName()) world.getChestInventory(block, meta.getDisplayName());
        BlockPlaceEvent event = new BlockPlaceEvent(block, hand, player);
        pluginManager.callEvent(event);
        // A cancelled place always leaves air here, while Bukkit puts back whatever block was
        // there before.
        if (event.isCancelled()) block.setType(Material.AIR);
        return !event.isCancelled();
    }

    public boolean breakBlock(Player player, Block block) {
        BlockBreakEvent event = new BlockBreakEvent(block, player);
        pluginManager.callEvent(event);
        if (!event.isCancelled()) block.breakNaturally();
        return !event.isCancelled();
    }

    public boolean interact(Player player, Action action, Block block) {
        PlayerInteractEvent event = new PlayerInteractEvent(player, action, block);
        pluginManager.callEvent(event);
        return !event.isCancelled();
    }
}
