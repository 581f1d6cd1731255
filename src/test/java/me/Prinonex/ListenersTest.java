/*
 * Exercises the item, block and world listeners with simulated clicks, breaks, placements,
 * inventory events and ticks on the test server. Custom tools are given with ServerTest.hold, and
 * faction land is set up with claim to test the land checks. Several tests count ticks to cross
 * cooldowns and delays, and read messages by their position in each player's action-bar list.
 */
package me.Prinonex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Item;
import org.bukkit.entity.LightningStrike;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class ListenersTest extends ServerTest {

    @Test
    void enderPearlsHaveACooldown() {
        steve.getInventory().setItemInHand(new ItemStack(Material.ENDER_PEARL, 4));
        // interact returns whether the throw went ahead. The second throw right after is blocked,
        // with a message containing 15.
        assertTrue(server.interact(steve, Action.RIGHT_CLICK_AIR, null));
        assertFalse(server.interact(steve, Action.RIGHT_CLICK_AIR, null));
        assertTrue(steve.actionBar.get(0).contains("15"));
        // 320 ticks is past 15 seconds (300 ticks), so the next throw is allowed.
        server.tick(20 + 2 * 150);
        assertTrue(server.interact(steve, Action.RIGHT_CLICK_AIR, null));
    }

    @Test
    void harvesterHoeTakesTheWholeStalk() {
        hold(steve, "harvesterhoe give");
        block(3, 64, 3, Material.SUGAR_CANE_BLOCK);
        block(3, 65, 3, Material.SUGAR_CANE_BLOCK);
        block(3, 66, 3, Material.SUGAR_CANE_BLOCK);
        // Breaking the bottom of a 3-high cane stalk with the hoe cancels the normal break, clears
        // all three blocks and puts 3 canes in the inventory.
        assertFalse(server.breakBlock(steve, world.getBlockAt(3, 64, 3)));
        assertEquals(Material.AIR, world.getBlockAt(3, 66, 3).getType());
        assertEquals(Material.AIR, world.getBlockAt(3, 64, 3).getType());
        assertEquals(3, count(steve.getInventory(), Material.SUGAR_CANE));
    }

    @Test
    void lightningWandStrikesThenWaits() {
        Player alex = server.join("Alex");
        hold(alex, "lightningwand give");
        hold(steve, "lightningwand give");
        // Steve's first strike makes one bolt, and an immediate second click is refused.
        server.interact(steve, Action.RIGHT_CLICK_AIR, null);
        assertEquals(1, world.getEntities().stream().filter(e -> e instanceof LightningStrike).count());
        assertFalse(server.interact(steve, Action.RIGHT_CLICK_AIR, null));
        // The cooldown is per player. At 100 ticks Alex strikes, and at 200 ticks Steve may strike
        // again while Alex, 100 ticks into his own wait, is still refused, which leaves 3 bolts in
        // all.
        server.tick(100);
        server.interact(alex, Action.RIGHT_CLICK_AIR, null);
        server.tick(100);
        assertTrue(server.interact(steve, Action.RIGHT_CLICK_AIR, null));
        assertFalse(server.interact(alex, Action.RIGHT_CLICK_AIR, null));
        assertEquals(3, world.getEntities().stream().filter(e -> e instanceof LightningStrike).count());
    }

    @Test
    void voidChestSellsOutsideOtherClaimsAndComesBackWhenBroken() {
        // Diamonds are priced at 100 each. Renaming the voidchest before it is given shows the
        // configured name is used for the item handed back when the chest is broken.
        plugin.essentials.getWorth().setPrice(new ItemStack(Material.DIAMOND), 100);
        plugin.getConfig().set("voidchest.name", "&6&lVault");
        hold(steve, "voidchest give");
        Block block = world.getBlockAt(2, 64, 2);
        server.place(steve, block);
        Inventory chest = ((Chest) block.getState()).getBlockInventory();
        chest.addItem(new ItemStack(Material.DIAMOND, 10), new ItemStack(Material.DIRT, 5));

        // Outside any claim, a left click sells the 10 diamonds for 10 × 100 = 1000, and the dirt,
        // which has no price, stays.
        assertTrue(server.interact(steve, Action.LEFT_CLICK_BLOCK, block));
        assertEquals(1000, Main.getEcon().getBalance(steve), 0.001);
        assertEquals(0, count(chest, Material.DIAMOND));
        assertEquals(5, count(chest, Material.DIRT));

        // Inside Steve's own claim selling still works: one more diamond brings the balance to
        // 1100.
        claim(block, steve);
        chest.addItem(new ItemStack(Material.DIAMOND, 1));
        assertTrue(server.interact(steve, Action.LEFT_CLICK_BLOCK, block));
        assertEquals(1100, Main.getEcon().getBalance(steve), 0.001);

        // The chest's chunk now belongs to a faction without Steve, while Steve stands in his own
        // claim at x 20. The sale is refused and the diamond stays, so the check uses the chest's
        // land, not the player's.
        claim(block, null);
        claim(world.getBlockAt(20, 64, 2), steve);
        steve.teleport(new Location(world, 20, 65, 2));
        chest.addItem(new ItemStack(Material.DIAMOND, 1));
        assertFalse(server.interact(steve, Action.LEFT_CLICK_BLOCK, block));
        assertEquals("\u00a74\u00a7lYou can't sell chests in other claims!", steve.actionBar.get(steve.actionBar.size() - 1));
        assertEquals(1, count(chest, Material.DIAMOND));

        // Breaking the chest with an empty hand removes the block, puts the renamed voidchest item
        // in the hand and plays a bass note; the world's entity count must then be 2.
        steve.getInventory().setItemInHand(null);
        server.breakBlock(steve, block);
        assertEquals(Material.AIR, block.getType());
        assertEquals(2, world.getEntities().size());
        assertEquals(config("voidchest.name"), steve.getItemInHand().getItemMeta().getDisplayName());
        assertEquals(Sound.NOTE_BASS, steve.sounds.get(steve.sounds.size() - 1));
    }

    @Test
    void chunkBusterClearsItsOwnClaimAfterConfirming() {
        hold(steve, "chunkbuster give");
        Block outside = world.getBlockAt(40, 64, 40);
        // Placing outside any claim is refused with incorrectClaim, and the block stays air.
        assertFalse(server.place(steve, outside));
        assertEquals(config("incorrectClaim"), steve.actionBar.get(0));
        assertEquals(Material.AIR, outside.getType());

        // Steve claims the chunk at x 5; the chunk at x 20 goes to another faction, where placing
        // is also refused.
        Block base = block(5, 64, 5, Material.AIR);
        claim(base, steve);
        Block foreign = world.getBlockAt(20, 64, 5);
        claim(foreign, null);
        assertFalse(server.place(steve, foreign));
        // Stone at y 10 and bedrock at y 0 in the same chunk show what the clearing removes and
        // what it keeps.
        block(3, 10, 3, Material.STONE);
        block(3, 0, 3, Material.BEDROCK);
        // Placing in his own claim leaves no block and opens a confirmation inventory. Clicking
        // slot 0 closes it and starts the clear.
        server.place(steve, base);
        assertEquals(Material.AIR, base.getType());
        InventoryView view = steve.getOpenInventory();
        server.callEvent(new InventoryClickEvent(view, 0));
        assertNull(steve.getOpenInventory());
        // The clear lands after exactly 100 ticks: at 99 the stone is still there, at 100 it is
        // gone, and bedrock stays.
        server.tick(99);
        assertEquals(Material.STONE, world.getBlockAt(3, 10, 3).getType());
        server.tick(1);
        assertEquals(Material.AIR, world.getBlockAt(3, 10, 3).getType());
        assertEquals(Material.BEDROCK, world.getBlockAt(3, 0, 3).getType());

        // A second place right away is refused with onCooldown; 200 ticks later a place is
        // accepted again.
        assertFalse(server.place(steve, base));
        assertEquals(config("onCooldown"), steve.actionBar.get(steve.actionBar.size() - 1));
        server.tick(200);
        server.place(steve, base);
        // Clicking slot 8, or just closing the confirmation inventory, each adds one
        // ENDER_PORTAL_FRAME item, taking the count from 2 to 3.
        server.callEvent(new InventoryClickEvent(steve.getOpenInventory(), 8));
        assertEquals(2, count(steve.getInventory(), Material.ENDER_PORTAL_FRAME));
        server.place(steve, base);
        steve.closeInventory();
        assertEquals(3, count(steve.getInventory(), Material.ENDER_PORTAL_FRAME));
    }

    @Test
    void hoppersAndGoldenApplesCannotBeCrafted() {
        InventoryView view = steve.openInventory(new Inventory(null, 10, "Crafting"));
        // Hoppers and golden apples are cancelled while a stick, the control, is not. The first
        // title shown is the BlockedItem header and subtitle.
        for (Material result : new Material[] {Material.HOPPER, Material.GOLDEN_APPLE, Material.STICK}) {
            CraftItemEvent craft = new CraftItemEvent(() -> new ItemStack(result), view);
            server.callEvent(craft);
            assertEquals(result != Material.STICK, craft.isCancelled(), result.name());
        }
        assertEquals(config("BlockedItem.titleHeader") + " | " + config("BlockedItem.titleSub"), steve.titles.get(0));
    }

    @Test
    void aCommandClosesTheOpenInventory() {
        steve.openInventory(new Inventory(null, 27, "Vault"));
        // Running any command, here /nightvision, closes the open inventory.
        steve.chat("/nightvision");
        assertNull(steve.getOpenInventory());
    }

    @Test
    void aFullServerLetsInPlayersWithThePermission() {
        // With room for one player, Alex is turned away and join returns null. Steve is then opped
        // so he holds the bypass permission, and after Alex takes the slot he can still join.
        server.setMaxPlayers(1);
        assertNull(server.join("Alex"));
        steve.setOp(true);
        server.quit(steve);
        server.join("Alex");
        assertTrue(server.join("Steve") != null);
    }

    @Test
    void tntIsFusedAndDefusedWithAnEmptyHand() {
        Block tnt = block(1, 64, 1, Material.TNT);
        // Breaking TNT with an item in hand is blocked with cannotFuseMessage.
        steve.getInventory().setItemInHand(new ItemStack(Material.STONE));
        server.breakBlock(steve, tnt);
        assertEquals(config("cannotFuseMessage"), steve.actionBar.get(0));

        // With an empty hand the break is cancelled and replaced by primed TNT with a 20-tick
        // fuse, announced by fuseMessage.
        block(1, 64, 1, Material.TNT);
        steve.getInventory().setItemInHand(null);
        assertFalse(server.breakBlock(steve, tnt));
        TNTPrimed primed = (TNTPrimed) world.getEntities().stream().filter(e -> e instanceof TNTPrimed).findFirst().get();
        assertEquals(20, primed.getFuseTicks());
        assertEquals(config("fuseMessage"), steve.actionBar.get(1));

        // Interacting with the primed TNT removes the entity and puts the TNT block back.
        server.callEvent(new PlayerInteractAtEntityEvent(steve, primed));
        assertEquals(Material.TNT, tnt.getType());
        assertFalse(world.getEntities().contains(primed));
        assertEquals(config("deFuseMessage"), steve.actionBar.get(2));
    }

    @Test
    void sandLandingOnAChestIsStackedOnTop() {
        Block chest = block(6, 64, 6, Material.CHEST);
        // Sand dropped on a chest is removed as an item and set as a block on top; on dirt it
        // stays an item.
        Item onChest = world.dropItemNaturally(chest.getLocation(), new ItemStack(Material.SAND));
        assertFalse(world.getEntities().contains(onChest));
        assertEquals(Material.SAND, chest.getRelative(0, 1, 0).getType());

        Item onDirt = world.dropItemNaturally(block(8, 64, 8, Material.DIRT).getLocation(), new ItemStack(Material.SAND));
        assertTrue(world.getEntities().contains(onDirt));
    }

    @Test
    void fallingBlocksAtTheWorldBorderVanish() {
        // A falling block landing at x 1000 is treated as at the world border: the change is
        // cancelled and the spot set to air. At x 10 the block lands normally.
        Block landing = block(1000, 64, 0, Material.SAND);
        EntityChangeBlockEvent atBorder = new EntityChangeBlockEvent(new FallingBlock(landing.getLocation()), landing, Material.SAND);
        server.callEvent(atBorder);
        assertTrue(atBorder.isCancelled());
        assertEquals(Material.AIR, landing.getType());

        Block inside = block(10, 64, 0, Material.SAND);
        EntityChangeBlockEvent within = new EntityChangeBlockEvent(new FallingBlock(inside.getLocation()), inside, Material.SAND);
        server.callEvent(within);
        assertFalse(within.isCancelled());
    }

    @Test
    void spongesBreakAtOnceOutsideOtherClaims() {
        Block sponge = block(2, 64, 2, Material.SPONGE);
        // A left click removes a sponge at once in unclaimed land, but not in another faction's
        // claim.
        server.interact(steve, Action.LEFT_CLICK_BLOCK, sponge);
        assertEquals(Material.AIR, sponge.getType());

        Block claimed = block(20, 64, 2, Material.SPONGE);
        claim(claimed, null);
        server.interact(steve, Action.LEFT_CLICK_BLOCK, claimed);
        assertEquals(Material.SPONGE, claimed.getType());
    }

    @Test
    void miningSometimesGivesHaste() {
        // Haste comes by chance on a stone break, so the loop mines up to 2000 times until it
        // appears; the test fails only if none of them grants it.
        for (int i = 0; i < 2000 && !steve.hasPotionEffect(PotionEffectType.FAST_DIGGING); i++) {
            server.breakBlock(steve, block(0, 10, 0, Material.STONE));
        }
        assertTrue(steve.hasPotionEffect(PotionEffectType.FAST_DIGGING));
    }

    @Test
    void itIsAlwaysDay() {
        // Time is set to night (14000), yet after 500 ticks the clock reads 500, as if it had
        // restarted at 0.
        world.setTime(14000);
        server.tick(500);
        assertEquals(500, world.getTime());
    }
}
