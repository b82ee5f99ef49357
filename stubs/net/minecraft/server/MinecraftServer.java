// Host stand-in for Minecraft 1.20.1's MinecraftServer: a world folder with an overworld, its rules and its players.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    private final GameRules gameRules = new GameRules();
    private final Map<String, ServerPlayer> players = new HashMap<>();
    private final ServerLevel overworld;

    public MinecraftServer(Path worldFolder) {
        this.overworld = new ServerLevel(this, Level.f_46428_, worldFolder.resolve("data"));
    }

    public ServerLevel m_129783_() {
        return this.overworld;
    }

    public GameRules m_129900_() {
        return this.gameRules;
    }

    /** The player of that name in the overworld, with an offline-mode UUID; joins on first call. */
    public ServerPlayer player(String name) {
        return this.players.computeIfAbsent(name, key -> new ServerPlayer(this.overworld, new GameProfile(
                UUID.nameUUIDFromBytes(("OfflinePlayer:" + key).getBytes(StandardCharsets.UTF_8)), key)));
    }

    public void stop() {
        this.overworld.m_8895_().m_78151_();
    }
}
