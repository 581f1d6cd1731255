// Stand-in for Bukkit's FileConfiguration: a root section with defaults that can copy them when saved.
package org.bukkit.configuration.file;

import org.bukkit.configuration.ConfigurationSection;

public abstract class FileConfiguration extends ConfigurationSection {
    private final Options options = new Options();
    public void setDefaults(ConfigurationSection defaults) { this.defaults = defaults; }
    public ConfigurationSection getDefaults() { return defaults; }
    public Options options() { return options; }

    public class Options {
        /**
         * Nothing reads this flag, unlike in Bukkit.
         */
        private boolean copyDefaults;
        public Options copyDefaults(boolean value) { copyDefaults = value; return this; }
        public boolean copyDefaults() { return copyDefaults; }
    }
}
