// Stand-in for Minecraft 1.8.8's PlayerConnection: a chat packet of type 2 shows on the action bar,
// any other in the chat.
package net.minecraft.server.v1_8_R3;

import org.bukkit.entity.Player;

public class PlayerConnection {
    private final Player player;
    public PlayerConnection(Player player) { this.player = player; }
    public void sendPacket(PacketPlayOutChat packet) {
        if (packet.type == 2) player.show(player.actionBar, "action bar", packet.component.getText());
        else player.sendMessage(packet.component.getText());
    }
}
