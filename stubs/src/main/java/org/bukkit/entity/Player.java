// Stand-in for a Bukkit Player: what the player receives (chat, action bar, title, sound) is printed
// to standard output as it arrives and kept in the lists below. An op (named in the server's ops) has every permission,
// others those in permissions.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.projectiles.ProjectileSource;

public class Player extends HumanEntity implements CommandSender, OfflinePlayer, ProjectileSource {
    public final List<String> chat = new ArrayList<>(), actionBar = new ArrayList<>(), titles = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    private final Map<PotionEffectType, PotionEffect> effects = new HashMap<>();
    private GameMode gameMode = GameMode.SURVIVAL;

    public Player(String name, Location location) { super(name, location); }

    public void show(List<String> into, String kind, String text) {
        into.add(text);
        System.out.println("[" + getName() + " " + kind + "] " + ChatColor.stripColor(text));
    }
    public void sendMessage(String message) { show(chat, "chat", message); }
    public void sendTitle(String title, String subtitle) { show(titles, "title", title + " | " + subtitle); }
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        sounds.add(sound);
        System.out.println("[" + getName() + " sound] " + sound);
    }
    public void chat(String message) {
        if (message.startsWith("/")) Bukkit.getServer().playerCommand(this, message);
        else Bukkit.getServer().broadcastMessage("<" + getName() + "> " + message);
    }

    public boolean isOp() { return Bukkit.getServer().ops.contains(getName()); }
    public void setOp(boolean op) { if (op) Bukkit.getServer().ops.add(getName()); else Bukkit.getServer().ops.remove(getName()); }
    public final Set<String> permissions = new HashSet<>();
    /**
     * Only ops and names added to permissions pass here, whereas Bukkit also grants non-ops
     * permissions whose plugin.yml default allows them.
     */
    public boolean hasPermission(String permission) { return isOp() || permissions.contains(permission); }
    public GameMode getGameMode() { return gameMode; }
    public void setGameMode(GameMode mode) { gameMode = mode; }
    public void updateInventory() { }
    /**
     * The event's own destination is ignored here and the player always goes to the given
     * location, whereas Bukkit moves the player to the event's getTo.
     */
    public boolean teleport(Location to, PlayerTeleportEvent.TeleportCause cause) {
        PlayerTeleportEvent event = new PlayerTeleportEvent(this, location, to, cause);
        Bukkit.getPluginManager().callEvent(event);
        return !event.isCancelled() && teleport(to);
    }

    /**
     * An existing effect of the same type is always replaced here, whereas Bukkit's
     * single-argument call leaves it and returns false.
     */
    public boolean addPotionEffect(PotionEffect effect) { effects.put(effect.getType(), effect); return true; }
    public boolean hasPotionEffect(PotionEffectType type) { return effects.containsKey(type); }
    public void removePotionEffect(PotionEffectType type) { effects.remove(type); }

    public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
        double yaw = Math.toRadians(location.getYaw()), pitch = Math.toRadians(location.getPitch());
        double dx = -Math.sin(yaw) * Math.cos(pitch), dy = -Math.sin(pitch), dz = Math.cos(yaw) * Math.cos(pitch);
        Block block = null;
        for (double d = 0; d <= maxDistance; d += 0.25) {
            block = getWorld().getBlockAt(new Location(getWorld(), location.getX() + dx * d, location.getY() + 1.62 + dy * d, location.getZ() + dz * d));
            if (block.getType() != Material.AIR && (transparent == null || !transparent.contains(block.getType()))) break;
        }
        return block;
    }

    @Override protected EntityDeathEvent deathEvent() {
        List<ItemStack> drops = new ArrayList<>();
        for (ItemStack item : getInventory().getContents()) if (item != null) drops.add(item);
        return new PlayerDeathEvent(this, drops, 0, getName() + " died");
    }

    private final Spigot spigot = new Spigot();
    public Spigot spigot() { return spigot; }
    public class Spigot {
        /**
         * No PlayerRespawnEvent is fired here and the player goes straight to the world spawn,
         * whereas Bukkit fires that event and uses its location.
         */
        public void respawn() {
            if (!isDead()) return;
            health = 20;
            teleport(getWorld().getSpawnLocation());
            System.out.println("[" + getName() + "] respawned");
        }
    }
}
