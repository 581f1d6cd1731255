/*
 * Drives the plugin's commands through player chat and the console, then checks what players
 * received against config values colour-translated with MessageUtils.color. Each test starts with
 * Steve online (joined in ServerTest.start) and ops him where a command needs permission. Later
 * assertions index into the chat, title and action-bar lists that build up during a test, so the
 * order of commands within a test matters.
 */
package me.Prinonex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class CommandsTest extends ServerTest {

    @Test
    void enablingWritesTheConfigAndHooksTheEconomy() {
        // Enabling already happened in ServerTest.start. Reading the file from disk, not
        // plugin.getConfig(), proves the defaults were saved under FeatureCore in the temporary
        // folder.
        YamlConfiguration written = YamlConfiguration.loadConfiguration(new File(folder, "FeatureCore/config.yml"));
        assertTrue(written.getBoolean("FlaresEnable"));
        assertEquals("&a&lYou have given %sa flare.", written.getString("messages.give-flare"));
        // A non-null economy shows the economy hook succeeded during enable.
        assertNotNull(Main.getEcon());
    }

    @Test
    void reportReachesOnlineStaffOnly() {
        // The console has no player to report as, but the command must still be handled.
        assertTrue(server.dispatchCommand(server.getConsoleSender(), "report"));
        steve.chat("/report");
        // The expected title pairs the configured usage text with a fixed white bold "Try again!"
        // subtitle.
        assertEquals(config("ReportIncorrectUsage") + " | \u00a7f\u00a7lTry again!", steve.titles.get(0));

        // With nobody online who counts as staff, the reporter is told there are 0 staff online.
        steve.chat("/report spawn griefing");
        assertTrue(steve.chat.get(0).contains("0\u00a7f staff online"));

        // Alex counts as staff by being op and Mod by the list.mod permission. Both must get the
        // identical single report line, with the reason lower-cased ("Spawn Griefing" becomes
        // "spawn griefing"). The reporter's latest sound is a level-up.
        Player alex = server.join("Alex");
        alex.setOp(true);
        Player mod = server.join("Mod");
        mod.permissions.add("list.mod");
        steve.chat("/report Spawn Griefing");
        assertEquals(config("ReportPrefix") + " Steve\u00a78: \u00a7fspawn griefing", alex.chat.get(0));
        assertEquals(alex.chat, mod.chat);
        assertEquals(Sound.LEVEL_UP, steve.sounds.get(steve.sounds.size() - 1));
    }

    @Test
    void jellyLegsStopsFallDamage() {
        steve.setOp(true);
        // The control event: before the toggle, fall damage goes through.
        EntityDamageEvent before = new EntityDamageEvent(steve, DamageCause.FALL, 5);
        server.callEvent(before);
        assertFalse(before.isCancelled());

        steve.chat("/jellylegs");
        // The first action-bar message after toggling must match the JLDisable.hotbar text.
        assertEquals(config("JLDisable.hotbar"), steve.actionBar.get(0));
        // Only FALL damage is cancelled; lava damage fired right after still goes through.
        EntityDamageEvent fall = new EntityDamageEvent(steve, DamageCause.FALL, 5);
        EntityDamageEvent lava = new EntityDamageEvent(steve, DamageCause.LAVA, 5);
        server.callEvent(fall);
        server.callEvent(lava);
        assertTrue(fall.isCancelled());
        assertFalse(lava.isCancelled());
    }

    @Test
    void flaresAreGivenAddedReloadedAndPlaced() {
        steve.setOp(true);
        // The given flare lands in slot 0 because Steve's inventory starts empty.
        steve.chat("/flares give Steve");
        ItemStack flare = steve.getInventory().getItem(0);
        assertEquals(config("flare-item.name"), flare.getItemMeta().getDisplayName());

        // With an empty hand, additem is refused and NEED_ITEM is the latest chat line.
        steve.getInventory().setItemInHand(null);
        steve.chat("/flares additem");
        assertEquals(Messages.NEED_ITEM.getValue(), steve.chat.get(steve.chat.size() - 1));

        // Clearing "items" first makes the 5-emerald stack added below the only loot entry, so the
        // chest check can rely on emeralds alone.
        plugin.getConfig().set("items", null);
        steve.getInventory().setItemInHand(new ItemStack(Material.EMERALD, 5));
        steve.chat("/flares additem");

        // Placing from a stack of 2 must use exactly one flare and announce the placement once.
        flare.setAmount(2);
        steve.getInventory().setItemInHand(flare);
        Block placed = world.getBlockAt(4, 65, 4);
        server.place(steve, placed);
        assertEquals(1, steve.chat.stream().filter(line -> line.contains("placed a flare at")).count());
        assertEquals(1, steve.getItemInHand().getAmount());
        assertEquals(Material.CHEST, placed.getType());
        int items = count(((Chest) placed.getState()).getBlockInventory(), Material.EMERALD);
        // The check accepts any whole number of 5-emerald stacks, so it holds however many times
        // the entry is put in the chest.
        assertTrue(items >= 5 && items % 5 == 0);
        // At 20 ticks per second this waits 30 seconds, the remove-time read back below, after
        // which the chest is gone.
        server.tick(20 * 30);
        assertEquals(Material.AIR, placed.getType());

        // The in-memory change to 1 must be lost on reload, so 30 comes back from disk. The
        // emerald entry survives as items.1, which shows additem wrote the config to the file.
        plugin.getConfig().set("remove-time", 1);
        steve.chat("/flares reload");
        assertEquals(Messages.RELOAD_CONFIG.getValue(), steve.chat.get(steve.chat.size() - 1));
        assertEquals(30, plugin.getConfig().getInt("remove-time"));
        assertEquals(new ItemStack(Material.EMERALD, 5), plugin.getConfig().getItemStack("items.1"));
    }

    @Test
    void giveCommandsHandOutNamedItems() {
        // Each row pairs a give command with the config key of the display name its item must
        // carry; pickaxe sizes 3 to 11 each have their own key.
        String[][] gives = {{"shockwave give Steve pickaxe 3", "shockwave.3by3.name"}, {"shockwave give Steve pickaxe 5", "shockwave.5by5.name"},
                {"shockwave give Steve pickaxe 7", "shockwave.7by7.name"}, {"shockwave give Steve pickaxe 9", "shockwave.9by9.name"},
                {"shockwave give Steve pickaxe 11", "shockwave.11by11.name"}, {"shockwave give Steve axe", "shockwave.axe.name"},
                {"shockwave give Steve shovel", "shockwave.shovel.name"}, {"harvesterhoe give Steve", "harvesterhoe.name"},
                {"voiddrill give Steve", "voiddrill.name"}, {"chaosdrill give Steve", "chaosdrill.name"}, {"craftwand give Steve", "craftwand.name"},
                {"lightningwand give Steve", "lightningwand.name"}, {"voidchest give Steve", "voidchest.name"}, {"chunkbuster give Steve", "chunkbuster.name"}};
        steve.setOp(true);
        for (String[] give : gives) {
            // Emptying the hand makes sure the item checked is the one just given, not the
            // previous row's.
            steve.getInventory().setItemInHand(null);
            steve.chat("/" + give[0]);
            assertEquals(config(give[1]), steve.getItemInHand().getItemMeta().getDisplayName(), give[0]);
        }
        // Each give notifies the receiver on the action bar; index 1 is the second row's notice.
        assertEquals(config("messages.item-received"), steve.actionBar.get(1));
        // After the loop the hand holds the chunkbuster from the last row, whose lore is fixed
        // text.
        assertEquals(Arrays.asList("\u00a7fPlace it in your own claim to clear the chunk"), steve.getItemInHand().getItemMeta().getLore());
        steve.chat("/chunkbuster give Nobody");
        // An unknown target name gets PLAYER_OFFLINE with that name filled in.
        assertEquals(Messages.PLAYER_OFFLINE.getValue("Nobody"), steve.chat.get(steve.chat.size() - 1));
        steve.actionBar.clear();
        // A give from the console still notifies the receiving player.
        server.dispatchCommand(server.getConsoleSender(), "shockwave give Steve axe");
        assertEquals(config("messages.item-received"), steve.actionBar.get(0));

        // Without op the give is refused, so slot 0 stays empty.
        steve.setOp(false);
        steve.getInventory().setItemInHand(null);
        steve.chat("/voiddrill give Steve");
        assertNull(steve.getInventory().getItem(0));
    }

    @Test
    void trenchModeStopsPickingUpStoneUntilTurnedOffOrRejoined() {
        steve.setOp(true);
        // Trench mode cancels cobblestone pickups but not diamonds; a second /trench turns it off
        // again.
        steve.chat("/trench");
        assertEquals(config("TrenchModeMessages.TrenchModeEnable"), steve.actionBar.get(0));
        assertTrue(pickup(steve, Material.COBBLESTONE).isCancelled());
        assertFalse(pickup(steve, Material.DIAMOND).isCancelled());

        steve.chat("/trench");
        assertFalse(pickup(steve, Material.COBBLESTONE).isCancelled());

        // Turning the mode back on and then rejoining leaves it off, so it does not survive a
        // quit.
        steve.chat("/trench");
        server.quit(steve);
        Player back = server.join("Steve");
        assertFalse(pickup(back, Material.COBBLESTONE).isCancelled());
    }

    /**
     * Fires a pickup event for a fresh item at the player's location and returns it, so callers
     * can read isCancelled after every listener ran.
     */
    private org.bukkit.event.player.PlayerPickupItemEvent pickup(Player player, Material type) {
        org.bukkit.event.player.PlayerPickupItemEvent event = new org.bukkit.event.player.PlayerPickupItemEvent(player,
                new org.bukkit.entity.Item(player.getLocation(), new ItemStack(type)), 0);
        server.callEvent(event);
        return event;
    }

    @Test
    void nightVisionToggles() {
        steve.setOp(true);
        steve.chat("/nightvision");
        assertTrue(steve.hasPotionEffect(PotionEffectType.NIGHT_VISION));
        // The second toggle removes the effect; its disable message is action-bar entry 1, after
        // the enable message.
        steve.chat("/nightvision");
        assertFalse(steve.hasPotionEffect(PotionEffectType.NIGHT_VISION));
        assertEquals(config("NightVisionMessages.NightVisionDisable"), steve.actionBar.get(1));
    }
}
