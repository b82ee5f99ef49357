/*
 * Builds a text report of one boss's kill history on the server and sends it to the requesting
 * player as a TrophyReportPacket. open pulls a snapshot from BossKillRecords and lays out the
 * name, key, total kills, first and latest kill blocks and up to ten recent kills, with blank
 * lines as spacers. The helpers below turn stored record fields into display text with fallbacks.
 */
package com.valvoza.manisbosstrophies.report;

import com.valvoza.manisbosstrophies.network.ModNetwork;
import com.valvoza.manisbosstrophies.network.TrophyReportPacket;
import com.valvoza.manisbosstrophies.world.BossKillRecords;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public final class TrophyReportService {
    private TrophyReportService() {
    }

    public static void open(ServerPlayer player, ResourceLocation bossKey, Component trophyName) {
        ServerLevel level = player.m_284548_();
        BossKillRecords.Snapshot snapshot = BossKillRecords.get(level).snapshot(bossKey);
        List<Component> lines = new ArrayList<>();

        lines.add(Component.m_237113_("Boss: " + trophyName.getString()));
        lines.add(Component.m_237113_("Boss Key: " + bossKey));
        lines.add(Component.m_237113_(""));
        lines.add(Component.m_237113_("Total Kills: " + snapshot.killCount()));
        lines.add(Component.m_237113_(""));
        addEntry(lines, "First Kill", snapshot.firstKill());
        lines.add(Component.m_237113_(""));
        addEntry(lines, "Latest Kill", snapshot.latestKill());
        lines.add(Component.m_237113_(""));
        lines.add(Component.m_237113_("Recent Kills"));

        if (snapshot.recentKills().isEmpty()) {
            lines.add(Component.m_237113_("  No records yet."));
        } else {
            // At most the first ten recent kills, which are the newest, are listed; each line
            // reads like "  3. time / killer / dimension X=.. Y=.. Z=..", numbered from 1.
            int limit = Math.min(snapshot.recentKills().size(), 10);
            for (int i = 0; i < limit; i++) {
                CompoundTag record = snapshot.recentKills().get(i);
                lines.add(Component.m_237113_(
                        "  " + (i + 1) + ". " + time(record) + " / " + killer(record)
                                + " / " + dimension(record) + " " + coords(record)
                ));
            }
        }

        ModNetwork.sendTo(player, new TrophyReportPacket(
                Component.m_237113_(trophyName.getString() + " Report"),
                lines
        ));
    }

    /**
     * An absent record yields the title plus one "No record." line; a present one yields the title
     * and five indented lines in a fixed order.
     */
    private static void addEntry(List<Component> lines, String title, Optional<CompoundTag> optionalRecord) {
        lines.add(Component.m_237113_(title));
        if (optionalRecord.isEmpty()) {
            lines.add(Component.m_237113_("  No record."));
            return;
        }

        CompoundTag record = optionalRecord.get();
        lines.add(Component.m_237113_("  Player: " + killer(record)));
        lines.add(Component.m_237113_("  Time: " + time(record)));
        lines.add(Component.m_237113_("  Place: " + dimension(record)));
        lines.add(Component.m_237113_("  Pos: " + coords(record)));
        lines.add(Component.m_237113_("  Mob: " + record.m_128461_("EntityType")));
    }

    /**
     * An empty name shows as "Unknown"; records from createRecord already store "Unknown" when
     * there is no killer entity.
     */
    private static String killer(CompoundTag record) {
        String killerName = record.m_128461_("KillerName");
        return killerName.isEmpty() ? "Unknown" : killerName;
    }

    private static String dimension(CompoundTag record) {
        String dimension = record.m_128461_("Dimension");
        return dimension.isEmpty() ? "Unknown" : dimension;
    }

    private static String coords(CompoundTag record) {
        return "X=" + record.m_128451_("X")
                + " Y=" + record.m_128451_("Y")
                + " Z=" + record.m_128451_("Z");
    }

    /**
     * RealTimeUtc holds an Instant string, whose first 19 characters run through whole seconds, so
     * any fraction and the trailing Z are dropped, the T becomes a space and " UTC" is appended.
     * Shorter non-empty values are shown unchanged, and empty ones as "Unknown".
     */
    private static String time(CompoundTag record) {
        String value = record.m_128461_("RealTimeUtc");
        if (value.length() >= 19) {
            return value.substring(0, 19).replace('T', ' ') + " UTC";
        }
        return value.isEmpty() ? "Unknown" : value;
    }
}
