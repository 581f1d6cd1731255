/*
 * Chat message templates for the flare commands, each with a built-in default that can be replaced
 * at enable time from the config under messages plus its lowercased, hyphenated name. getValue
 * fills %s placeholders with String.format, then translates & colour codes.
 */
package me.Prinonex;

import org.bukkit.ChatColor;

public enum Messages {
	

    NO_PERMISSION("&4&lInsufficient permission"),
    NOT_PLAYER("&f&lYou must be a player"),
    GIVE_FLARE("&a&lYou have given %sa flare."),
    PLAYER_OFFLINE("&c&lSorry, %s is not online!"),
    NEED_ITEM("&c&lYou need an item to perform this command!"),
    RELOAD_CONFIG("&c&lYou have reloaded the Flares config."),
    ADD_ITEM("&c&lYou have added an item to the Flares config.");

    String value;

    private Messages(String value) {
        this.value = value;
    }

    public String getKey() {
        return this.name().toLowerCase().replace("_", "-");
    }

    public void setValue(String newValue) {
        this.value = newValue;
    }

    public String getValue(Object... objects) {
        return ChatColor.translateAlternateColorCodes('&', String.format(value, objects));
    }
}
