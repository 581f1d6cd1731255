// Stand-in for Minecraft 1.8.8's EntityPlayer: holds the player's connection.
package net.minecraft.server.v1_8_R3;

import org.bukkit.entity.Player;

public class EntityPlayer {
    public final PlayerConnection playerConnection;
    public EntityPlayer(Player player) { playerConnection = new PlayerConnection(player); }
}
