// Host stand-in for Minecraft 1.20.1's Level: a dimension with its entities, rules and clock, on a client or a server.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;

public class Level {
    public static final ResourceKey<Level> f_46428_ = new ResourceKey<>(new ResourceLocation("overworld"));

    private final ResourceKey<Level> dimension;
    private final boolean clientSide;
    private final GameRules gameRules;
    private final long startNanos = System.nanoTime();
    private final List<Entity> entities = new ArrayList<>();

    public Level(ResourceKey<Level> dimension, boolean clientSide, GameRules gameRules) {
        this.dimension = dimension;
        this.clientSide = clientSide;
        this.gameRules = gameRules;
    }

    public boolean m_5776_() {
        return this.clientSide;
    }

    public GameRules m_46469_() {
        return this.gameRules;
    }

    public ResourceKey<Level> m_46472_() {
        return this.dimension;
    }

    /** Ticks (20 a second) since the level started. */
    public long m_46467_() {
        // Reckons wall-clock time from construction, so it gives 20 after one second, where
        // Minecraft keeps a saved count of the ticks the server actually ran.
        return (System.nanoTime() - this.startNanos) / 50_000_000L;
    }

    public long m_46468_() {
        return m_46467_();
    }

    public MinecraftServer m_7654_() {
        return null;
    }

    public boolean m_7967_(Entity entity) {
        return this.entities.add(entity);
    }

    public List<Entity> entities() {
        return this.entities;
    }
}
