/*
 * Shows a TrophyReportScreen built from a TrophyReportPacket's title and lines, replacing the
 * current screen of the client instance.
 */
package com.valvoza.manisbosstrophies.client;

import com.valvoza.manisbosstrophies.client.screen.TrophyReportScreen;
import com.valvoza.manisbosstrophies.network.TrophyReportPacket;

import net.minecraft.client.Minecraft;

public final class ClientTrophyReportScreens {
    private ClientTrophyReportScreens() {
    }

    public static void open(TrophyReportPacket packet) {
        Minecraft.m_91087_().m_91152_(new TrophyReportScreen(packet.title(), packet.lines()));
    }
}
