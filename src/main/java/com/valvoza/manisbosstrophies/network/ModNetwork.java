/*
 * Sets up the mod's single network channel, registers the one server-to-client report message on
 * it and sends that message to a single player. The channel reports protocol "1", and both
 * acceptance checks demand an exact match, so a peer on any other protocol string is refused.
 */
package com.valvoza.manisbosstrophies.network;

import com.valvoza.manisbosstrophies.ManisBossTrophies;

import java.util.Optional;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public final class ModNetwork {
    private static final String PROTOCOL_VERSION = "1";
    private static int packetId = 0;

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            ManisBossTrophies.id("main"),
            () -> PROTOCOL_VERSION,
            version -> PROTOCOL_VERSION.equals(version),
            version -> PROTOCOL_VERSION.equals(version)
    );

    private ModNetwork() {
    }

    public static void register() {
        // The id comes from packetId and is then bumped, so ids follow call order; run this once
        // during setup, before any sendTo.
        CHANNEL.registerMessage(
                packetId++,
                TrophyReportPacket.class,
                TrophyReportPacket::encode,
                TrophyReportPacket::decode,
                TrophyReportPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );
    }

    public static void sendTo(ServerPlayer player, TrophyReportPacket packet) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), packet);
    }
}
