/*
 * Checks the trophy kill report at three points: the text a player sees after using a trophy, the
 * packet that carries the title and lines, and the client screen that lays them out. Report text
 * is read from what drawScreen collects off the open screen. The Minecraft instance keeps its GUI
 * size and open screen between tests, so each test sets the size it needs before a screen opens.
 */
package com.valvoza.manisbosstrophies.report;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valvoza.manisbosstrophies.client.ClientTrophyReportScreens;
import com.valvoza.manisbosstrophies.client.screen.TrophyReportScreen;
import com.valvoza.manisbosstrophies.network.TrophyReportPacket;
import com.valvoza.manisbosstrophies.world.BossKillRecords;

import example.TrophyHost;

import io.netty.buffer.Unpooled;

import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics.Drawn;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TrophyReportTest {
    @TempDir
    Path world;

    private static List<String> use(TrophyHost host, String trophy) {
        // The client is shared, so the size is reset here. At 2000 px wide no report line is long
        // enough to wrap or be cut, which lets the tests match whole lines.
        Minecraft.m_91087_().setGuiSize(2000, 2000);
        host.use(host.item(trophy), "Alex");
        return TrophyHost.drawScreen().stream().map(Drawn::text).toList();
    }

    @Test
    void usingATrophyDeliversItsReportToThatPlayersScreen() {
        TrophyHost host = new TrophyHost(this.world, "lycanitesmobs");
        for (String killer : List.of("Steve", "Alex")) {
            // Two kills of the same boss by different players, so the newest-first list should put
            // the second killer at 1.
            TrophyHost.kill(host.spawn("lycanitesmobs:astaroth", true, 1, 0, 10, 64, -20, "Asakku"), host.server().player(killer));
        }
        List<String> drawn = use(host, "asakku_trophy");

        assertInstanceOf(TrophyReportScreen.class, Minecraft.m_91087_().f_91080_);
        assertEquals("Asakku Trophy Report", drawn.get(0));
        assertTrue(drawn.containsAll(List.of("Boss: Asakku Trophy", "Total Kills: 2", "  Player: Steve", "  Player: Alex", "Close")));
        // Entry 1 names the later killer, with the time shown in whole seconds followed by UTC.
        assertTrue(drawn.stream().anyMatch(line -> line.matches("  1\\. \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d UTC / Alex / minecraft:overworld X=10 Y=64 Z=-20")));
    }

    @Test
    void reportTrimsTimesFallsBackToUnknownAndShowsTenRecentKills() {
        TrophyHost host = new TrophyHost(this.world, "lycanitesmobs");
        ListTag records = new ListTag();
        // Twelve records. Index 0 carries only its BossKey, so its player, time and place read
        // Unknown. Indexes 1 to 11 get killers P1 to P11 in the nether, and only P11 gets a time
        // string that is not a timestamp.
        for (int i = 0; i <= 11; i++) {
            CompoundTag record = new CompoundTag();
            record.m_128359_("BossKey", "manisbosstrophies:lycanites/asakku");
            if (i > 0) {
                record.m_128359_("KillerName", "P" + i);
                record.m_128359_("Dimension", "minecraft:the_nether");
                record.m_128359_("RealTimeUtc", i == 11 ? "yesterday" : "2026-01-02T03:04:05.678Z");
            }
            records.add(record);
        }
        CompoundTag saved = new CompoundTag();
        saved.m_128365_("Records", records);
        // The hand-built tag is handed in through m_164861_ under the records' data name, with
        // BossKillRecords.load turning it into the data, before the trophy is used.
        host.server().m_129783_().m_8895_().m_164861_(BossKillRecords::load, () -> BossKillRecords.load(saved), "manisbosstrophies_boss_kill_records");
        List<String> drawn = use(host, "asakku_trophy");

        // All twelve records count toward the total, but the list shows only ten. P11, the last
        // record, is entry 1 and P2 is entry 10, so the keyless record and P1 are left out. A time
        // that does not parse is shown as it stands, and missing coordinates read as 0.
        assertTrue(drawn.containsAll(List.of("Total Kills: 12", "  Player: Unknown", "  Time: Unknown", "  Place: Unknown",
                "  Time: yesterday", "  1. yesterday / P11 / minecraft:the_nether X=0 Y=0 Z=0",
                "  10. 2026-01-02 03:04:05 UTC / P2 / minecraft:the_nether X=0 Y=0 Z=0")));
        assertTrue(drawn.stream().noneMatch(line -> line.startsWith("  11.")));

        List<String> unseen = use(host, "tamatoa_trophy");
        // A boss with no kills still gets a report: a zero count, a line for the empty list, and
        // "No record." exactly twice.
        assertTrue(unseen.containsAll(List.of("Total Kills: 0", "  No records yet.")));
        assertEquals(2, Collections.frequency(unseen, "  No record."));
    }

    @Test
    void packetDecodesToTheSameTitleAndLines() {
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        // The empty second line checks that empty text survives encode and decode.
        TrophyReportPacket.encode(new TrophyReportPacket(Component.m_237113_("Report"), List.of(Component.m_237113_("a"), Component.m_237113_(""))), buffer);
        TrophyReportPacket decoded = TrophyReportPacket.decode(buffer);

        assertEquals("Report", decoded.title().getString());
        assertEquals(List.of("a", ""), decoded.lines().stream().map(Component::getString).toList());
    }

    @Test
    void screenWrapsLinesEndsOverflowWithDotsAndCloses() {
        Minecraft client = Minecraft.m_91087_();
        client.setGuiSize(200, 120);
        // setGuiSize is called before open, so the screen is laid out at 200 by 120.
        ClientTrophyReportScreens.open(new TrophyReportPacket(Component.m_237113_("R"), List.of("alpha beta gamma delta epsilon zeta", "a", "b", "c")
                .stream().map(line -> (Component) Component.m_237113_(line)).toList()));

        // 152 px (25 characters) wide; rows stop past y 80; Close sits 28 px above the bottom.
        assertEquals(List.of(new Drawn("R", 97, 16), new Drawn("alpha beta gamma delta", 24, 38), new Drawn("epsilon zeta", 24, 48),
                new Drawn("a", 24, 60), new Drawn("b", 24, 72), new Drawn("...", 24, 84), new Drawn("Close", 85, 98)), TrophyHost.drawScreen());
        // The Close button is the first child, and calling m_5691_ on it must leave no screen
        // open.
        client.f_91080_.m_6702_().get(0).m_5691_();
        assertNull(client.f_91080_);
    }
}
