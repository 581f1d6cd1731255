// Stand-in for Minecraft 1.8.8's ChatComponentText: a plain text component.
package net.minecraft.server.v1_8_R3;

public class ChatComponentText {
    private final String text;
    public ChatComponentText(String text) { this.text = text; }
    public String getText() { return text; }
}
