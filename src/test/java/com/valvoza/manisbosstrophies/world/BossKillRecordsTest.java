/*
 * Checks BossKillRecords on its own. It verifies what a snapshot keeps after many kills of one
 * boss, that saving and loading gives an equal snapshot, and how tags in the legacy layout are
 * folded into the counts on load. The legacy layout has per-boss stats under Bosses beside a flat
 * Records list. Records are plain CompoundTags, and the helpers here build or read only their
 * BossKey and KillerName.
 */
package com.valvoza.manisbosstrophies.world;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.valvoza.manisbosstrophies.ManisBossTrophies;
import com.valvoza.manisbosstrophies.boss.DetectedBoss;

import example.TrophyHost;

import java.nio.file.Path;
import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BossKillRecordsTest {
    /**
     * Two keys, so the migration test can show that each record is counted under its own boss.
     */
    private static final ResourceLocation KEY = ManisBossTrophies.id("lycanites/asakku");
    private static final ResourceLocation OTHER = ManisBossTrophies.id("lycanites/bruce");

    private static List<String> killers(List<CompoundTag> records) {
        return records.stream().map(record -> record.m_128461_("KillerName")).toList();
    }

    /**
     * Holds only the two fields the assertions read; nothing else goes into the tag.
     */
    private static CompoundTag record(ResourceLocation bossKey, String killer) {
        CompoundTag record = new CompoundTag();
        record.m_128359_("BossKey", bossKey.toString());
        record.m_128359_("KillerName", killer);
        return record;
    }

    @Test
    void keepsTheCountTheFirstTheLatestAndTheTwentyNewestThroughSaveAndLoad(@TempDir Path world) {
        TrophyHost host = new TrophyHost(world, "lycanitesmobs");
        ServerLevel level = host.server().m_129783_();
        LivingEntity boss = host.spawn("lycanitesmobs:astaroth", true, 1, 0, 0, 0, 0, "Asakku");
        DetectedBoss detected = new DetectedBoss(ManisBossTrophies.id("lycanites"), KEY, new ResourceLocation("lycanitesmobs:astaroth"), "Asakku", 1, 0);
        // 21 kills, P0 to P20: one more than the twenty kept as recent.
        for (int i = 0; i <= 20; i++) {
            BossKillRecords.recordKill(level, boss, detected, new DamageSource(host.server().player("P" + i)));
        }

        BossKillRecords.Snapshot snapshot = BossKillRecords.get(level).snapshot(KEY);
        assertEquals(21, snapshot.killCount());
        assertEquals("P0", snapshot.firstKill().orElseThrow().m_128461_("KillerName"));
        assertEquals("P20", snapshot.latestKill().orElseThrow().m_128461_("KillerName"));
        // iterate(20, i > 0, i - 1) gives 20 down to 1. These are the twenty newest kills, newest
        // first; P0 drops off this list but remains the first kill.
        assertEquals(IntStream.iterate(20, i -> i > 0, i -> i - 1).mapToObj(i -> "P" + i).toList(), killers(snapshot.recentKills()));
        // m_7176_ writes into an empty tag and load reads it back; the two snapshots must be
        // equal.
        assertEquals(snapshot, BossKillRecords.load(BossKillRecords.get(level).m_7176_(new CompoundTag())).snapshot(KEY));
    }

    @Test
    void legacyRecordsAreMigratedIntoTheCounts() {
        // The stats entry's own KillerName is empty. Only KillCount and the nested first and
        // latest kills are expected to matter.
        CompoundTag stats = record(KEY, "");
        stats.m_128405_("KillCount", 5);
        stats.m_128365_("FirstKill", record(KEY, "Old"));
        stats.m_128365_("LatestKill", record(KEY, "Old"));
        ListTag bosses = new ListTag();
        bosses.add(stats);
        ListTag legacy = new ListTag();
        legacy.add(record(KEY, "Legacy"));
        legacy.add(record(OTHER, "Other"));
        CompoundTag saved = new CompoundTag();
        saved.m_128365_("Bosses", bosses);
        saved.m_128365_("Records", legacy);

        BossKillRecords loaded = BossKillRecords.load(saved);
        BossKillRecords.Snapshot migrated = loaded.snapshot(KEY);
        // 6 is the stored 5 plus the one legacy record for this key. The first kill stays the
        // stored Old, while the legacy record becomes both the latest kill and the only recent
        // one.
        assertEquals(6, migrated.killCount());
        assertEquals("Old", migrated.firstKill().orElseThrow().m_128461_("KillerName"));
        assertEquals("Legacy", migrated.latestKill().orElseThrow().m_128461_("KillerName"));
        assertEquals(List.of("Legacy"), killers(migrated.recentKills()));
        // A key that appears only in the flat list still gets a count of 1, with its record as its
        // only recent kill.
        assertEquals(1, loaded.snapshot(OTHER).killCount());
        assertEquals(List.of("Other"), killers(loaded.snapshot(OTHER).recentKills()));
    }
}
