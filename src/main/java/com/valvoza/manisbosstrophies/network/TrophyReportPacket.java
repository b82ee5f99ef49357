/*
 * Carries a report title and its text lines from server to client, where handle queues the work
 * and opens the report screen only on the client side. encode and decode must stay in step: the
 * title first, then the line count as an int, then each line in order.
 */
package com.valvoza.manisbosstrophies.network;

import com.valvoza.manisbosstrophies.client.ClientTrophyReportScreens;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public record TrophyReportPacket(Component title, List<Component> lines) {
    public TrophyReportPacket {
        // List.copyOf keeps the record's list unchangeable after construction and throws if any
        // line is null.
        lines = List.copyOf(lines);
    }

    public static void encode(TrophyReportPacket packet, FriendlyByteBuf buffer) {
        buffer.m_130083_(packet.title);
        buffer.writeInt(packet.lines.size());
        for (Component line : packet.lines) {
            buffer.m_130083_(line);
        }
    }

    public static TrophyReportPacket decode(FriendlyByteBuf buffer) {
        Component title = buffer.m_130238_();
        int size = buffer.readInt();
        List<Component> lines = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            lines.add(buffer.m_130238_());
        }
        return new TrophyReportPacket(title, lines);
    }

    public static void handle(TrophyReportPacket packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(
                Dist.CLIENT,
                () -> () -> ClientTrophyReportScreens.open(packet)
        ));
        // Marked handled right away; the screen opens later, when the queued work runs.
        context.setPacketHandled(true);
    }
}
