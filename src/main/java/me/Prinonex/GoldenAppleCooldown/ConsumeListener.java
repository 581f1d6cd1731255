/*
 * Puts a per-player cooldown on eating golden apples. The first apple starts a repeating task that
 * counts the GoldenAppleCooldown config value down in seconds. Any further apple eaten before it
 * ends is cancelled, and the remaining time is shown in the hotbar. Both maps are keyed by the
 * player, and the task removes its entries from both when it finishes.
 */
package me.Prinonex.GoldenAppleCooldown;

import java.text.DecimalFormat;
import java.util.HashMap;

import me.Prinonex.HotbarUtils;
import me.Prinonex.Main;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class ConsumeListener implements Listener {

    Main pl;

    public ConsumeListener(Main pl) {
        this.pl = pl;
    }

    HashMap<Player, Float> cooldownTime = new HashMap<>();
    HashMap<Player, BukkitRunnable> cooldownTask = new HashMap<>();

    @EventHandler
    public void onConsume(PlayerItemConsumeEvent e) {
        if (e.getItem().getType() != Material.GOLDEN_APPLE) return;
        final Player p = e.getPlayer();

        if (!cooldownTime.containsKey(p)) {
            float cd = pl.getConfig().getInt("GoldenAppleCooldown");
            cooldownTime.put(p, cd);

            cooldownTask.put(p, new BukkitRunnable() {
                @Override
                public void run() {
                    // Each run comes 2 ticks apart, a tenth of a second at 20 ticks per second, so
                    // a cooldown of 5 takes 50 runs.
                    cooldownTime.put(p, cooldownTime.get(p) - 0.1F);
                    if (cooldownTime.get(p) <= 0) {
                        cooldownTime.remove(p);
                        cooldownTask.remove(p);
                        this.cancel();
                    }
                }
            });

            cooldownTask.get(p).runTaskTimer(pl, 2L, 2L);
        } else {
            // "#.#" shows at most one decimal, so 2.3 shows as "2.3" and 3.0 shows as "3".
            DecimalFormat df = new DecimalFormat("#.#");
            HotbarUtils.sendHotBarMessage(p, pl.getConfig().getString("GoldenAppleCooldownMessage").replace("%cooldown%", df.format(cooldownTime.get(p))));
            e.setCancelled(true);
        }
    }

}
