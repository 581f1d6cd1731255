/*
 * Sends a colour-translated message above a player's hotbar by writing a chat packet with position
 * byte 2 (the 1.8 action bar) straight to their connection; a null player is ignored.
 */
package me.Prinonex;

import net.minecraft.server.v1_8_R3.ChatComponentText;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class HotbarUtils {
    public static void sendHotBarMessage(Player p, String message) {
        if (p == null) return;
        ((CraftPlayer) p).getHandle().playerConnection.sendPacket(new PacketPlayOutChat(new ChatComponentText(MessageUtils.color(message)), (byte) 2));
    }
}
