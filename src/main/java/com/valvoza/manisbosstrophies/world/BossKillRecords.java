/*
 * Keeps per-world boss kill statistics as saved data: for each boss key, a kill count, the first
 * and latest kill records, and up to twenty recent records, newest first. Kills enter through
 * recordKill, which builds a full record tag and folds it into the stats, while snapshot hands out
 * a read-only view for reports. On load, the saved per-boss stats are restored and any entries
 * from an older flat "Records" list are folded in the same way, but saving writes only the
 * per-boss "Bosses" list.
 */
package com.valvoza.manisbosstrophies.world;

import com.valvoza.manisbosstrophies.boss.DetectedBoss;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.saveddata.SavedData;

public final class BossKillRecords extends SavedData {
    private static final String DATA_NAME = "manisbosstrophies_boss_kill_records";
    private static final int MAX_RECENT_KILLS = 20;

    private final Map<String, BossStats> statsByBossKey = new LinkedHashMap<>();

    /**
     * Looks up the instance under DATA_NAME, passing load for saved data and the no-argument
     * constructor for a fresh instance.
     */
    public static BossKillRecords get(ServerLevel level) {
        return level.m_7654_().m_129783_().m_8895_().m_164861_(
                BossKillRecords::load,
                BossKillRecords::new,
                DATA_NAME
        );
    }

    public static BossKillRecords load(CompoundTag tag) {
        BossKillRecords data = new BossKillRecords();
        // 10 is the NBT compound tag type
        ListTag bossList = tag.m_128437_("Bosses", 10);
        for (int i = 0; i < bossList.size(); i++) {
            BossStats stats = BossStats.load(bossList.m_128728_(i));
            // Entries without a boss key are dropped; a repeated key replaces the earlier entry.
            if (!stats.bossKey.isEmpty()) {
                data.statsByBossKey.put(stats.bossKey, stats);
            }
        }

        // Migrate old record-based saves into counters/latest/recent records.
        ListTag oldRecords = tag.m_128437_("Records", 10);
        for (int i = 0; i < oldRecords.size(); i++) {
            // Old records take the same path as live kills, so each raises its boss's count, sets
            // the first kill only if none was loaded, and becomes the latest and newest recent one
            // in list order.
            data.addExistingRecord(oldRecords.m_128728_(i));
        }

        return data;
    }

    public static void recordKill(ServerLevel level, LivingEntity defeated, DetectedBoss boss, DamageSource source) {
        get(level).addRecord(level, defeated, boss, source);
    }

    /**
     * Keys are stored as strings, so the ResourceLocation is turned into text for the lookup; an
     * unknown boss gives a zero-count snapshot with no records.
     */
    public Snapshot snapshot(ResourceLocation bossKey) {
        BossStats stats = statsByBossKey.get(bossKey.toString());
        if (stats == null) {
            return Snapshot.empty(bossKey.toString());
        }

        return stats.snapshot();
    }

    private void addRecord(ServerLevel level, LivingEntity defeated, DetectedBoss boss, DamageSource source) {
        CompoundTag record = createRecord(level, defeated, boss, source);
        addExistingRecord(record);
        // Live kills get this extra call after adding; the migration in load uses
        // addExistingRecord alone and skips it.
        this.m_77762_();
    }

    private void addExistingRecord(CompoundTag record) {
        String bossKey = record.m_128461_("BossKey");
        if (bossKey.isEmpty()) {
            return;
        }

        // A record with no BossKey is ignored; the first record for a key creates its stats.
        BossStats stats = statsByBossKey.computeIfAbsent(bossKey, BossStats::new);
        stats.add(record);
    }

    private static CompoundTag createRecord(ServerLevel level, LivingEntity defeated, DetectedBoss boss, DamageSource source) {
        CompoundTag record = new CompoundTag();
        BlockPos pos = defeated.m_20183_();

        record.m_128359_("BossKey", boss.bossKey().toString());
        record.m_128359_("DetectorId", boss.detectorId().toString());
        record.m_128359_("EntityType", boss.entityTypeId().toString());
        record.m_128359_("DisplayName", boss.displayName());
        record.m_128405_("Subspecies", boss.subspecies());
        record.m_128405_("Variant", boss.variant());
        record.m_128362_("DefeatedUuid", defeated.m_20148_());
        record.m_128359_("Dimension", level.m_46472_().m_135782_().toString());
        record.m_128405_("X", pos.m_123341_());
        record.m_128405_("Y", pos.m_123342_());
        record.m_128405_("Z", pos.m_123343_());
        record.m_128356_("GameTime", level.m_46467_());
        record.m_128356_("DayTime", level.m_46468_());
        record.m_128359_("RealTimeUtc", Instant.now().toString());

        // The killer is whatever entity the damage source reports: a player is named from its
        // profile and any other entity by its display name. With no entity, the name is "Unknown"
        // and no KillerUuid is written.
        Entity killer = source.m_7639_();
        if (killer instanceof ServerPlayer player) {
            record.m_128359_("KillerName", player.m_36316_().getName());
            record.m_128362_("KillerUuid", player.m_20148_());
        } else if (killer != null) {
            record.m_128359_("KillerName", killer.m_7755_().getString());
            record.m_128362_("KillerUuid", killer.m_20148_());
        } else {
            record.m_128359_("KillerName", "Unknown");
        }

        return record;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        ListTag bossList = new ListTag();
        for (BossStats stats : statsByBossKey.values()) {
            bossList.add(stats.save());
        }
        tag.m_128365_("Bosses", bossList);
        return tag;
    }

    /**
     * Read-only view built by BossStats.snapshot; the Optional fields are empty when no kill has
     * been stored.
     */
    public record Snapshot(
            String bossKey,
            int killCount,
            Optional<CompoundTag> firstKill,
            Optional<CompoundTag> latestKill,
            List<CompoundTag> recentKills
    ) {
        public static Snapshot empty(String bossKey) {
            return new Snapshot(bossKey, 0, Optional.empty(), Optional.empty(), List.of());
        }
    }

    /**
     * An empty compound tag marks a missing first or latest kill, so the emptiness test in add,
     * snapshot and save decides whether one exists.
     */
    private static final class BossStats {
        private final String bossKey;
        private int killCount;
        private CompoundTag firstKill = new CompoundTag();
        private CompoundTag latestKill = new CompoundTag();
        private final List<CompoundTag> recentKills = new ArrayList<>();

        private BossStats(String bossKey) {
            this.bossKey = bossKey;
        }

        private void add(CompoundTag record) {
            CompoundTag copy = record.m_6426_();
            killCount++;

            // Only the first record ever added for this boss becomes firstKill; every later one
            // only moves latestKill and the recent list.
            if (firstKill.m_128456_()) {
                firstKill = copy.m_6426_();
            }

            latestKill = copy.m_6426_();
            // New records go in at index 0 and the tail is trimmed, so with MAX_RECENT_KILLS at 20
            // a 21st kill drops the oldest one and the list stays newest first.
            recentKills.add(0, copy.m_6426_());
            while (recentKills.size() > MAX_RECENT_KILLS) {
                recentKills.remove(recentKills.size() - 1);
            }
        }

        private Snapshot snapshot() {
            List<CompoundTag> recent = new ArrayList<>();
            for (CompoundTag record : recentKills) {
                recent.add(record.m_6426_());
            }

            return new Snapshot(
                    bossKey,
                    killCount,
                    firstKill.m_128456_() ? Optional.empty() : Optional.of(firstKill.m_6426_()),
                    latestKill.m_128456_() ? Optional.empty() : Optional.of(latestKill.m_6426_()),
                    Collections.unmodifiableList(recent)
            );
        }

        private CompoundTag save() {
            CompoundTag tag = new CompoundTag();
            tag.m_128359_("BossKey", bossKey);
            tag.m_128405_("KillCount", killCount);
            if (!firstKill.m_128456_()) {
                tag.m_128365_("FirstKill", firstKill.m_6426_());
            }
            if (!latestKill.m_128456_()) {
                tag.m_128365_("LatestKill", latestKill.m_6426_());
            }

            ListTag recent = new ListTag();
            for (CompoundTag record : recentKills) {
                recent.add(record.m_6426_());
            }
            tag.m_128365_("RecentKills", recent);
            return tag;
        }

        private static BossStats load(CompoundTag tag) {
            BossStats stats = new BossStats(tag.m_128461_("BossKey"));
            stats.killCount = tag.m_128451_("KillCount");
            // Missing first or latest tags leave those fields as empty compounds. The recent list
            // is read back in saved order, which keeps it newest first.
            if (tag.m_128425_("FirstKill", 10)) {
                stats.firstKill = tag.m_128469_("FirstKill").m_6426_();
            }
            if (tag.m_128425_("LatestKill", 10)) {
                stats.latestKill = tag.m_128469_("LatestKill").m_6426_();
            }

            ListTag recent = tag.m_128437_("RecentKills", 10);
            for (int i = 0; i < recent.size(); i++) {
                stats.recentKills.add(recent.m_128728_(i).m_6426_());
            }
            return stats;
        }
    }
}
