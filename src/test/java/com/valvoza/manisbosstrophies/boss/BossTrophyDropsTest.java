/*
 * Drives boss deaths through TrophyHost and checks which deaths drop a trophy and get recorded.
 * Each test gets a fresh host and world folder, but BossDetectors and the Forge bus are shared, so
 * the listeners and detectors added here each match one entity only. The tests cover three areas:
 * a matching kill and its record across a restart, the near misses that must drop nothing, and the
 * order in which detectors are asked.
 */
package com.valvoza.manisbosstrophies.boss;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lycanitesmobs.core.entity.base.BaseCreatureEntity;
import com.valvoza.manisbosstrophies.ManisBossTrophies;
import com.valvoza.manisbosstrophies.data.BuiltInTrophy;
import com.valvoza.manisbosstrophies.world.BossKillRecords;

import example.TrophyHost;

import java.nio.file.Path;
import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.EventPriority;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BossTrophyDropsTest {
    @TempDir
    Path world;
    TrophyHost host;

    @BeforeEach
    void start() {
        this.host = new TrophyHost(this.world, "lycanitesmobs");
    }

    private LivingEntity asakku() {
        // Boss flag on, subspecies 1, variant 0, named Asakku with a capital A: the combination
        // the tests treat as a match. Each near miss below changes exactly one of these.
        return this.host.spawn("lycanitesmobs:astaroth", true, 1, 0, 10, 64, -20, "Asakku");
    }

    private BossKillRecords.Snapshot asakkuKills() {
        // Fetched anew on every call, so after restart() the count is read from the new server's
        // level.
        return BossKillRecords.get(this.host.server().m_129783_()).snapshot(BuiltInTrophy.LYCANITES_ASAKKU.bossKey());
    }

    @Test
    void bossDeathDropsItsTrophyAndRecordsTheKillKeptAcrossARestart() {
        ServerPlayer steve = this.host.server().player("Steve");
        List<ItemEntity> drops = TrophyHost.kill(asakku(), steve);

        assertEquals(1, drops.size());
        assertEquals("asakku_trophy", drops.get(0).m_32055_().m_41720_().toString());
        assertEquals(new BlockPos(10, 64, -20), drops.get(0).m_20183_());
        // Reading only after the restart shows that the kill was kept in the world folder, not
        // just in the old server.
        this.host.restart();
        CompoundTag kill = asakkuKills().latestKill().orElseThrow();
        assertEquals(1, asakkuKills().killCount());
        assertEquals("Steve", kill.m_128461_("KillerName"));
        assertEquals(steve.m_20148_(), kill.m_128342_("KillerUuid"));
        assertEquals("minecraft:overworld", kill.m_128461_("Dimension"));
        // The stored coordinates are ints equal to the spawn point 10, 64, -20.
        assertEquals(List.of(10, 64, -20), List.of(kill.m_128451_("X"), kill.m_128451_("Y"), kill.m_128451_("Z")));
        assertEquals("lycanitesmobs:astaroth", kill.m_128461_("EntityType"));
    }

    @Test
    void onlyAnExactMatchDiedOnAServerWithMobLootDropsAndOnlyOnce() {
        ServerPlayer killer = this.host.server().player("Steve");
        // Each entity differs from asakku() in one way: a lowercase name, the boss flag off,
        // subspecies 2, variant 1, or a non-Lycanites type. None of them may drop anything.
        for (LivingEntity other : List.of(
                this.host.spawn("lycanitesmobs:astaroth", true, 1, 0, 0, 0, 0, "asakku"),
                this.host.spawn("lycanitesmobs:astaroth", false, 1, 0, 0, 0, 0, "Asakku"),
                this.host.spawn("lycanitesmobs:astaroth", true, 2, 0, 0, 0, 0, "Asakku"),
                this.host.spawn("lycanitesmobs:astaroth", true, 1, 1, 0, 0, 0, "Asakku"),
                this.host.spawn("minecraft:zombie", true, 1, 0, 0, 0, 0, "Asakku"))) {
            assertEquals(List.of(), TrophyHost.kill(other, killer));
        }

        // Built in a Level constructed apart from the host's server, with true as its second
        // argument. Its death must neither drop anything nor write into its persistent data.
        LivingEntity onClient = new BaseCreatureEntity(asakku().m_6095_(), new Level(Level.f_46428_, true, new GameRules()), true, 1, 0);
        onClient.m_6593_(Component.m_237113_("Asakku"));
        assertEquals(List.of(), TrophyHost.kill(onClient, killer));
        assertTrue(onClient.getPersistentData().m_128456_());

        // With doMobLoot off, even the exact match drops nothing. The rule is turned back on so
        // the kills below can drop.
        this.host.server().m_129900_().set("doMobLoot", false);
        assertEquals(List.of(), TrophyHost.kill(asakku(), killer));
        this.host.server().m_129900_().set("doMobLoot", true);

        LivingEntity canceled = asakku();
        // The listener runs at HIGHEST priority and compares by identity, so it cancels this one
        // death only. It stays registered on the bus after the test.
        MinecraftForge.EVENT_BUS.addListener(EventPriority.HIGHEST, false, LivingDeathEvent.class, event -> {
            if (event.getEntity() == canceled) {
                event.setCanceled(true);
            }
        });
        assertEquals(List.of(), TrophyHost.kill(canceled, killer));
        // A count of zero shows that neither the refused deaths nor the canceled one were
        // recorded.
        assertEquals(0, asakkuKills().killCount());

        LivingEntity boss = asakku();
        assertEquals(1, TrophyHost.kill(boss, killer).size());
        // A second death event for the same entity drops nothing and leaves the count at one.
        assertEquals(List.of(), TrophyHost.kill(boss, killer));
        assertEquals(1, asakkuKills().killCount());
    }

    @Test
    void aThrowingDetectorIsSkippedAndTheFirstAnswerWins() {
        BossDetectors.bootstrap();
        // An unnamed test:probe mob that the test expects no built-in detector to claim.
        LivingEntity probe = this.host.spawn("test:probe", false, 0, 0, 0, 0, 0, null);
        DetectedBoss first = new DetectedBoss(ManisBossTrophies.id("first"), BuiltInTrophy.LYCANITES_BRUCE.bossKey(),
                new ResourceLocation("test:probe"), "Probe", 0, 0);
        BossDetectors.register(detector(probe, () -> {
            throw new IllegalStateException("broken detector");
        }));
        BossDetectors.register(detector(probe, () -> Optional.of(first)));
        BossDetectors.register(detector(probe, () -> Optional.of(new DetectedBoss(ManisBossTrophies.id("second"),
                first.bossKey(), first.entityTypeId(), "Probe", 0, 0))));

        // The throwing detector is skipped rather than ending detection. Of the two detectors that
        // answer, the one registered first wins.
        assertEquals(Optional.of(first), BossDetectors.detect(probe));
    }

    /** Answers for that one entity only, so other tests see no change. */
    private static BossDetector detector(LivingEntity only, Supplier<Optional<DetectedBoss>> answer) {
        return new BossDetector() {
            @Override
            public ResourceLocation id() {
                return ManisBossTrophies.id("test");
            }

            @Override
            public Optional<DetectedBoss> detect(LivingEntity entity) {
                return entity == only ? answer.get() : Optional.empty();
            }
        };
    }
}
