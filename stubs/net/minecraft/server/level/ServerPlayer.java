// Host stand-in for Minecraft 1.20.1's ServerPlayer: a player on the server, maybe joined from a game client.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    /** The game client this player plays on (its connection), or null when none is joined. */
    public Minecraft client;

    public ServerPlayer(ServerLevel level, GameProfile profile) {
        super(level, profile);
    }

    public ServerLevel m_284548_() {
        return (ServerLevel) m_9236_();
    }
}
