// Stand-in for Bukkit's scheduler: tasks run on the server's thread when ticks are advanced.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final List<BukkitTask> tasks = new ArrayList<>();
    private long tick;
    private int lastId;

    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        BukkitTask scheduled = new BukkitTask(++lastId, task, tick + Math.max(1, delay), period);
        tasks.add(scheduled);
        return scheduled;
    }
    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) { return runTaskTimer(plugin, task, delay, -1); }
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) { return runTaskLater(plugin, task, delay).getTaskId(); }
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) { return runTaskTimer(plugin, task, delay, period).getTaskId(); }

    public void tick(long ticks) {
        for (long i = 0; i < ticks; i++) {
            tick++;
            for (BukkitTask task : new ArrayList<>(tasks)) {
                if (task.cancelled || task.due > tick) continue;
                // An exception leaves tick() and skips the tasks after it; Bukkit's scheduler logs
                // it and goes on.
                task.task.run();
                if (task.period > 0) task.due = tick + task.period;
                else task.cancelled = true;
            }
            tasks.removeIf(t -> t.cancelled);
        }
    }
}
