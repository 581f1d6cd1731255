// Stand-in for Minecraft 1.8.8's chat packet: a text and where it shows (2 is the action bar).
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutChat {
    final ChatComponentText component;
    final byte type;
    public PacketPlayOutChat(ChatComponentText component, byte type) { this.component = component; this.type = type; }
}
