// Stand-in for a Bukkit World: blocks are a map from coordinates to a Material (AIR where unset),
// chests keep their inventories per block and spill them when replaced, and entities are kept in a list.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityEvent;
import org.bukkit.event.entity.ItemSpawnEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Bukkit's World is an interface; this stub is a class keeping blocks, chest inventories and
 * entities in memory.
 */
public class World {
    private final String name;
    private final Map<List<Integer>, Material> blocks = new HashMap<>();
    private final Map<List<Integer>, Inventory> chests = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final WorldBorder border = new WorldBorder(this);
    private long time;
    private boolean storm;

    public World(String name) { this.name = name; }
    public String getName() { return name; }
    public WorldBorder getWorldBorder() { return border; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    /**
     * The live list is returned here, so Entity.remove and spawning change what callers hold,
     * whereas Bukkit returns a new list on each call.
     */
    public List<Entity> getEntities() { return entities; }
    public boolean hasStorm() { return storm; }
    public void setStorm(boolean hasStorm) {
        WeatherChangeEvent event = new WeatherChangeEvent(this, hasStorm);
        Bukkit.getPluginManager().callEvent(event);
        if (!event.isCancelled()) storm = hasStorm;
    }
    /**
     * A fixed point here, whereas Bukkit returns the spawn point set for the world.
     */
    public Location getSpawnLocation() { return new Location(this, 0.5, 65, 0.5); }

    public Block getBlockAt(int x, int y, int z) { return new Block(this, x, y, z); }
    public Block getBlockAt(Location l) { return getBlockAt(l.getBlockX(), l.getBlockY(), l.getBlockZ()); }

    public Material getType(int x, int y, int z) { return blocks.getOrDefault(Arrays.asList(x, y, z), Material.AIR); }
    public void setType(int x, int y, int z, Material type) {
        List<Integer> key = Arrays.asList(x, y, z);
        Inventory chest = type == Material.CHEST ? null : chests.remove(key);
        if (chest != null) for (ItemStack item : chest.getContents()) if (item != null) dropItemNaturally(new Location(this, x, y, z), item);
        if (type == Material.AIR) blocks.remove(key);
        else blocks.put(key, type);
    }
    public Inventory getChestInventory(Block b, String title) {
        return chests.computeIfAbsent(Arrays.asList(b.getX(), b.getY(), b.getZ()), k -> new Inventory(null, 27, title));
    }

    public Item dropItemNaturally(Location l, ItemStack item) {
        Item drop = new Item(l, item);
        return addUnlessCancelled(drop, new ItemSpawnEvent(drop));
    }
    public Entity spawnEntity(Location l, EntityType type) {
        LivingEntity mob = new LivingEntity(type, l);
        return addUnlessCancelled(mob, new CreatureSpawnEvent(mob));
    }
    private <T extends Entity> T addUnlessCancelled(T entity, EntityEvent event) {
        Bukkit.getPluginManager().callEvent(event);
        if (!((Cancellable) event).isCancelled()) entities.add(entity);
        return entity;
    }
    /**
     * No event is fired here, whereas Bukkit fires CreatureSpawnEvent when a living entity is
     * spawned this way.
     */
    public <T extends Entity> T spawn(Location l, Class<T> type) {
        try {
            T entity = type.getConstructor(Location.class).newInstance(l);
            entities.add(entity);
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }
    public LightningStrike strikeLightning(Location l) {
        System.out.println("[" + name + "] lightning strikes " + l.getBlockX() + "," + l.getBlockY() + "," + l.getBlockZ());
        return spawn(l, LightningStrike.class);
    }
}
