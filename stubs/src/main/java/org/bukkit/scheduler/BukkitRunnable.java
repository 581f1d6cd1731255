// Stand-in for Bukkit's BukkitRunnable: a task that schedules and cancels itself.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/**
 * Cancelling before scheduling does nothing here; Bukkit throws IllegalStateException.
 */
public abstract class BukkitRunnable implements Runnable {
    private BukkitTask task;

    public void cancel() { if (task != null) task.cancel(); }
    public BukkitTask runTaskLater(Plugin plugin, long delay) { return task = Bukkit.getScheduler().runTaskLater(plugin, this, delay); }
    public BukkitTask runTaskTimer(Plugin plugin, long delay, long period) { return task = Bukkit.getScheduler().runTaskTimer(plugin, this, delay, period); }
}
