/*
 * When the Sand Patch config flag is on, catches sand or gravel items spawning inside a block of
 * one of the listed types. It places that material as a block one above the spawn point and
 * cancels the item spawn.
 */
package me.Prinonex.Patches;

import java.util.HashSet;
import java.util.Set;

import me.Prinonex.Main;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ItemSpawnEvent;

public class SandListener implements Listener {

    Main pl;

    public SandListener(Main pl) {
        this.pl = pl;
    }

    /**
     * Static set shared by all instances and filled once by the static block below; it holds the
     * block types that trigger the patch.
     */
    private static final Set<Material> patched = new HashSet<Material>();

    static {
        patched.add(Material.BREWING_STAND);
        patched.add(Material.ENCHANTMENT_TABLE);
        patched.add(Material.CHEST);
        patched.add(Material.TRAPPED_CHEST);
        patched.add(Material.ENDER_CHEST);
        patched.add(Material.CACTUS);
        patched.add(Material.BED_BLOCK);
        patched.add(Material.SOUL_SAND);
        patched.add(Material.COCOA);
    }

    @EventHandler
    public void onBlockBreakOnChest(ItemSpawnEvent e) {
        if (!(pl.getConfig().getBoolean("Sand Patch"))) return;
        // getRelative(BlockFace.SELF) returns the same block, so this is the block at the item's
        // own location, not the one below it.
        Block below = e.getEntity().getLocation().getBlock().getRelative(BlockFace.SELF);
        if (patched.contains(below.getType())) {
            if (e.getEntity().getItemStack().getType() == Material.SAND || e.getEntity().getItemStack().getType() == Material.GRAVEL) {
                Location l = e.getEntity().getLocation();
                int x = l.getBlockX();
                int y = l.getBlockY();
                int z = l.getBlockZ();

                // The block above the spawn point takes the item's material, then the spawn is
                // cancelled so no item entity remains.
                e.getEntity().getWorld().getBlockAt(x, y + 1, z).setType(e.getEntity().getItemStack().getType());

                e.setCancelled(true);
            }
        }
    }

}
