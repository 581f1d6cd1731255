/*
 * Fires Bukkit events and world actions directly at the test server, without any command, and
 * reads the listeners' verdicts from isCancelled, the world's entity list, or what players
 * received. Each case pairs the affected event with an unaffected control so a blanket cancel
 * would fail.
 */
package me.Prinonex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerTeleportEvent.TeleportCause;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class FeatureListenersTest extends ServerTest {

    @Test
    void ownArrowsDoNoDamage() {
        Player alex = server.join("Alex");
        // The same kind of arrow hits Steve in both events; only the shooter differs. Steve's own
        // arrow is cancelled while Alex's still hurts, so the check is on the shooter.
        EntityDamageByEntityEvent own = new EntityDamageByEntityEvent(new Arrow(steve.getLocation(), steve), steve, DamageCause.PROJECTILE, 2);
        EntityDamageByEntityEvent other = new EntityDamageByEntityEvent(new Arrow(steve.getLocation(), alex), steve, DamageCause.PROJECTILE, 2);
        server.callEvent(own);
        server.callEvent(other);
        assertTrue(own.isCancelled());
        assertFalse(other.isCancelled());
    }

    @Test
    void ironGolemsDoNotSpawn() {
        // The golem must be missing from the world's entities, while the zombie, as a control, is
        // present.
        assertFalse(world.getEntities().contains(world.spawnEntity(steve.getLocation(), EntityType.IRON_GOLEM)));
        assertTrue(world.getEntities().contains(world.spawnEntity(steve.getLocation(), EntityType.ZOMBIE)));
    }

    @Test
    void pearlsDoNotLandInsideBlocks() {
        // Stone at y 71 is head height for a landing at y 70, so the pearl teleport is refused
        // with a message. An open spot lets it through and moves Steve.
        block(0, 71, 20, Material.STONE);
        assertFalse(steve.teleport(new Location(world, 0.5, 70, 20.5), TeleportCause.ENDER_PEARL));
        assertEquals(config("EnderPearlPatchMessage"), steve.actionBar.get(0));
        Location open = new Location(world, 10.5, 70, 10.5);
        assertTrue(steve.teleport(open, TeleportCause.ENDER_PEARL));
        assertEquals(open, steve.getLocation());
    }

    @Test
    void deadPlayersRespawnTheNextTick() {
        steve.setHealth(0);
        assertTrue(steve.isDead());
        // A single tick is enough for the dead player to be alive again.
        server.tick(1);
        assertFalse(steve.isDead());
    }

    @Test
    void goldenApplesHaveACooldown() {
        assertFalse(eat(Material.GOLDEN_APPLE));
        // Eating a second golden apple right away is cancelled, with a message containing 30; a
        // plain apple is never affected.
        assertTrue(eat(Material.GOLDEN_APPLE));
        assertTrue(steve.actionBar.get(0).contains("30"));
        assertFalse(eat(Material.APPLE));
        // 602 ticks is just over 30 seconds at 20 ticks per second, enough for the cooldown to
        // end.
        server.tick(2 * 300 + 2);
        assertFalse(eat(Material.GOLDEN_APPLE));
    }

    /**
     * Fires a consume event for Steve with one item and reports whether any listener cancelled it.
     */
    private boolean eat(Material food) {
        PlayerItemConsumeEvent event = new PlayerItemConsumeEvent(steve, new ItemStack(food));
        server.callEvent(event);
        return event.isCancelled();
    }

    @Test
    void listedMobsDropTheirConfiguredItems() {
        List<ItemStack> zombie = die(EntityType.ZOMBIE);
        // The zombie's rotten flesh becomes 2 iron ingots, while the skeleton's list still ends as
        // one bone.
        assertEquals(Arrays.asList(new ItemStack(Material.IRON_INGOT, 2)), zombie);
        assertEquals(Arrays.asList(new ItemStack(Material.BONE)), die(EntityType.SKELETON));
    }

    private List<ItemStack> die(EntityType type) {
        // Each death starts with a default drop, rotten flesh or a bone, so replaced drops can be
        // told apart from untouched ones.
        EntityDeathEvent death = new EntityDeathEvent(new LivingEntity(type, steve.getLocation()),
                new ArrayList<>(Arrays.asList(new ItemStack(type == EntityType.ZOMBIE ? Material.ROTTEN_FLESH : Material.BONE))));
        server.callEvent(death);
        return death.getDrops();
    }

    @Test
    void joinAndQuitAreNotAnnounced() {
        Player alex = server.join("Alex");
        server.quit(alex);
        // Alex's join and quit must leave Steve's chat empty.
        assertTrue(steve.chat.isEmpty());
    }

    @Test
    void rainNeverStarts() {
        // Starting a storm is refused, but a change to clear weather is allowed, so only rain
        // starting is blocked.
        world.setStorm(true);
        assertFalse(world.hasStorm());
        WeatherChangeEvent clearing = new WeatherChangeEvent(world, false);
        server.callEvent(clearing);
        assertFalse(clearing.isCancelled());
    }

    @Test
    void explosionsDoNotDestroyDroppedItems() {
        EntityDamageEvent item = new EntityDamageEvent(new Item(steve.getLocation(), new ItemStack(Material.DIAMOND)), DamageCause.ENTITY_EXPLOSION, 4);
        EntityDamageEvent player = new EntityDamageEvent(steve, DamageCause.ENTITY_EXPLOSION, 4);
        server.callEvent(item);
        server.callEvent(player);
        // Only dropped items are shielded from entity explosions; the player still takes the
        // damage.
        assertTrue(item.isCancelled());
        assertFalse(player.isCancelled());
    }

    @Test
    void commandsThatListPluginsAreBlocked() {
        steve.chat("/pl");
        steve.chat("/bukkit:version");
        // /pl and the namespaced /bukkit:version get the same refusal. An unrelated unknown
        // command falls through to the server's usual text as the third chat line.
        assertEquals(Arrays.asList("\u00a74\u00a7lYou can't use this command!", "\u00a74\u00a7lYou can't use this command!"), steve.chat);
        steve.chat("/spawn");
        assertEquals("Unknown command. Type \"/help\" for help.", steve.chat.get(2));
    }
}
