/*
 * Tests the mining and crafting tools. Each is given to Steve, stone is built around the target,
 * one break or click is simulated, and single blocks are then checked, including bedrock and other
 * factions' claims, which must be left alone.
 */
package me.Prinonex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class ToolsTest extends ServerTest {

    /**
     * Fills the inclusive box from (x0, y0, z0) to (x1, y1, z1) with stone.
     */
    private void wall(int x0, int x1, int y0, int y1, int z0, int z1) {
        for (int x = x0; x <= x1; x++)
            for (int y = y0; y <= y1; y++)
                for (int z = z0; z <= z1; z++) block(x, y, z, Material.STONE);
    }

    @Test
    void shockwavePickaxeBreaksTheSquareFacingThePlayer() {
        steve.setOp(true);
        steve.chat("/shockwave give Steve pickaxe 3");
        wall(13, 17, 64, 66, 3, 3);
        block(14, 66, 3, Material.BEDROCK);
        claim(world.getBlockAt(16, 64, 3), null);
        // The size-3 pickaxe clears the 3×3 square in the x–y plane around 15,65,3. Bedrock at
        // 14,66 stays, 16,65 stays because x 16 is in chunk 1 (16 >> 4), claimed by another
        // faction, and 13,65 stays because it lies outside the square.
        server.breakBlock(steve, world.getBlockAt(15, 65, 3));
        assertEquals(Material.AIR, world.getBlockAt(14, 64, 3).getType());
        assertEquals(Material.AIR, world.getBlockAt(15, 66, 3).getType());
        assertEquals(Material.BEDROCK, world.getBlockAt(14, 66, 3).getType());
        assertEquals(Material.STONE, world.getBlockAt(16, 65, 3).getType());
        assertEquals(Material.STONE, world.getBlockAt(13, 65, 3).getType());

        // Looking straight down (pitch 90) turns the square horizontal: breaking 5,61,5 clears the
        // 3×3 at y 61 only and leaves y 60 stone.
        steve.teleport(new Location(world, 5, 65, 5, 0, 90));
        wall(4, 6, 60, 61, 4, 6);
        server.breakBlock(steve, world.getBlockAt(5, 61, 5));
        assertEquals(Material.AIR, world.getBlockAt(4, 61, 6).getType());
        assertEquals(Material.STONE, world.getBlockAt(4, 60, 6).getType());
    }

    @Test
    void drillsClearColumnsDownToBedrock() {
        hold(steve, "voiddrill give");
        wall(3, 3, 1, 5, 3, 3);
        block(3, 0, 3, Material.BEDROCK);
        // The void drill cancels the break and clears the column at 3,3 from y 5 down to y 1,
        // stopping at bedrock; with no entities afterwards, nothing was dropped.
        assertFalse(server.breakBlock(steve, world.getBlockAt(3, 5, 3)));
        assertEquals(Material.AIR, world.getBlockAt(3, 1, 3).getType());
        assertEquals(Material.BEDROCK, world.getBlockAt(3, 0, 3).getType());
        assertTrue(world.getEntities().isEmpty());

        hold(steve, "chaosdrill give");
        claim(block(15, 1, 3, Material.STONE), steve);
        claim(block(16, 1, 3, Material.STONE), null);
        wall(14, 16, 1, 3, 2, 4);
        // The chaos drill clears 3×3 columns from y 3 down to y 1. Columns at x 14 and 15 (chunk
        // 0, Steve's) are cleared, while x 16 is in chunk 1 of another faction and keeps its
        // stone.
        server.breakBlock(steve, world.getBlockAt(15, 3, 3));
        assertEquals(Material.AIR, world.getBlockAt(14, 1, 2).getType());
        assertEquals(Material.AIR, world.getBlockAt(15, 2, 4).getType());
        assertEquals(Material.STONE, world.getBlockAt(16, 3, 3).getType());
    }

    @Test
    void craftWandTurnsIngotsIntoBlocks() {
        hold(steve, "craftwand give");
        Inventory chest = chest(2, 64, 2);
        // The click is cancelled. 20 ingots make 2 iron blocks with 2 left over (20 = 2 × 9 + 2),
        // and 9 diamonds make exactly one block.
        assertFalse(server.interact(steve, Action.RIGHT_CLICK_BLOCK, world.getBlockAt(2, 64, 2)));
        assertEquals(2, count(chest, Material.IRON_BLOCK));
        assertEquals(2, count(chest, Material.IRON_INGOT));
        assertEquals(1, count(chest, Material.DIAMOND_BLOCK));
        assertEquals(0, count(chest, Material.DIAMOND));

        Inventory claimed = chest(20, 64, 2);
        claim(world.getBlockAt(20, 64, 2), null);
        // In another faction's claim the wand does nothing: the click is not cancelled and all 20
        // ingots remain.
        assertTrue(server.interact(steve, Action.RIGHT_CLICK_BLOCK, world.getBlockAt(20, 64, 2)));
        assertEquals(20, count(claimed, Material.IRON_INGOT));
    }

    /**
     * Sets a chest and fills it with 20 iron ingots and 9 diamonds for the wand tests.
     */
    private Inventory chest(int x, int y, int z) {
        Inventory inventory = ((Chest) block(x, y, z, Material.CHEST).getState()).getBlockInventory();
        inventory.addItem(new ItemStack(Material.IRON_INGOT, 20), new ItemStack(Material.DIAMOND, 9));
        return inventory;
    }
}
