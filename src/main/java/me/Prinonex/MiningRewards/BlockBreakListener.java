/*
 * On every block break, rolls a number from 0 to 999 and, when it is at most 10, gives the breaker
 * FAST_DIGGING for 100 ticks at amplifier 100.
 */
package me.Prinonex.MiningRewards;

import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class BlockBreakListener implements Listener {
    @EventHandler
    public void blockBreak(BlockBreakEvent event) {
        Player player = event.getPlayer();
        int blockBreakChance = 10;
        int number = ThreadLocalRandom.current().nextInt(1000);

        // Because of the <=, 11 of the 1000 values (0 through 10) succeed, about 1.1% per break.
        if (number <= blockBreakChance) {
            player.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 100, 100));
        }
    }
}
