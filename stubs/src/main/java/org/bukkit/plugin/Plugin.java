// Stand-in for Bukkit's Plugin.
package org.bukkit.plugin;

import org.bukkit.command.CommandExecutor;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * Bukkit's interface declares many more methods.
 */
public interface Plugin extends CommandExecutor {
    String getName();
    boolean isEnabled();
    FileConfiguration getConfig();
}
