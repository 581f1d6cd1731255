// Stand-in for Bukkit's PluginCommand: a command from a plug-in's plugin.yml, run by its executor
// or, when it has none, by the plug-in itself.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public class PluginCommand extends Command {
    private final Plugin owner;
    private CommandExecutor executor;

    public PluginCommand(String name, Plugin owner) { super(name); this.owner = owner; }
    public void setExecutor(CommandExecutor executor) { this.executor = executor; }
    /**
     * Bukkit also checks the permission and shows the usage line when this returns false.
     */
    public boolean execute(CommandSender sender, String label, String[] args) {
        return (executor != null ? executor : owner).onCommand(sender, this, label, args);
    }
}
