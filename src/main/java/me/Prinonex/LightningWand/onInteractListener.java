/*
 * Gives an item named as the configured lightning wand a per-player cooldown. A use strikes
 * lightning at the block the player looks at within 10 blocks and starts a timer task that counts
 * the cooldown down once a second. Two maps keyed by player name share the state: cooldown marks
 * who is waiting and cooldownTime holds the seconds left.
 */
package me.Prinonex.LightningWand;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.Prinonex.Commands;
import me.Prinonex.HotbarUtils;
import me.Prinonex.Main;
import me.Prinonex.MessageUtils;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class onInteractListener implements Listener {
    Main plugin;
    Commands commands;

    public onInteractListener(Main plugin) {
        this.plugin = plugin;
    }
    
    public onInteractListener(Commands commands) {
        this.commands = commands;
    }

    private Map<String, UUID> cooldown = new HashMap();

    private Map<String, Double> cooldownTime = new HashMap<>();

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        ItemStack is = player.getItemInHand();

        if (is == null)
            return;


        if (!is.hasItemMeta())
            return;
        if (!is.getItemMeta().hasDisplayName())
            return;
        if (!is.getItemMeta().getDisplayName().equalsIgnoreCase(MessageUtils.color(this.plugin.getConfig().getString("lightningwand.name"))))
            return;

        // While the name is in cooldown, the interaction is cancelled and the seconds left from
        // cooldownTime are shown in the hotbar.
        if (this.cooldown.containsKey(player.getName())) {
            event.setCancelled(true);
            HotbarUtils.sendHotBarMessage(player, MessageUtils.color("&fYou need to wait &c&l" + this.cooldownTime.get(player.getName()) + "&f seconds!"));
        }
        else {

            this.cooldown.put(player.getName(), player.getUniqueId());
            // Both maps are filled before the strike and the task start, so the task always finds
            // a time to decrement.
            this.cooldownTime.put(player.getName(), 10.0);
            player.getWorld().strikeLightning(player.getTargetBlock(null, 10).getLocation());
            HotbarUtils.sendHotBarMessage(player, MessageUtils.color("&fYou &a&lsuccesfully &fsummoned a lightning!"));

            new BukkitRunnable() {

                @Override
                public void run() {
                    // The task runs at once and then every 20 ticks, so the first run drops 10.0
                    // to 9.0 straight away; the tenth run reaches 0.0, cancels the task and
                    // removes the name, freeing the wand.
                    cooldownTime.put(player.getName(), cooldownTime.get(player.getName()) - 1.0);
                    if (cooldownTime.get(player.getName()) <= 0.0) {
                        this.cancel();
                        cooldown.remove(player.getName());
                    }
                }
            }.runTaskTimer(Main.getPlugin(), 0L, 20L);
        }

    }
}
