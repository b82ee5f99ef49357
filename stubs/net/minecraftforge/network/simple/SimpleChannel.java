// Host stand-in for Forge's SimpleChannel: encodes a message into bytes, and on the receiving client decodes it and
// hands it to the message's handler.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record Codec<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    private final Supplier<String> networkProtocolVersion;
    private final Predicate<String> clientAcceptedVersions;
    private final Predicate<String> serverAcceptedVersions;
    private final Map<Class<?>, Codec<?>> byType = new HashMap<>();
    private final Map<Integer, Codec<?>> byIndex = new HashMap<>();

    public SimpleChannel(Supplier<String> networkProtocolVersion, Predicate<String> clientAcceptedVersions,
            Predicate<String> serverAcceptedVersions) {
        this.networkProtocolVersion = networkProtocolVersion;
        this.clientAcceptedVersions = clientAcceptedVersions;
        this.serverAcceptedVersions = serverAcceptedVersions;
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler,
            Optional<NetworkDirection> direction) {
        // The direction is ignored.
        Codec<M> codec = new Codec<>(index, encoder, decoder, handler);
        this.byType.put(type, codec);
        this.byIndex.put(index, codec);
    }

    /** To each target player's client, which runs this same channel; a version either side refuses gets nothing. */
    @SuppressWarnings("unchecked")
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        Codec<M> codec = (Codec<M>) this.byType.get(message.getClass());
        String version = this.networkProtocolVersion.get();
        for (ServerPlayer player : target.players()) {
            // Versions are checked on every send and a refusal just skips the player, where Forge
            // checks them once when the player connects.
            if (player.client == null || !this.serverAcceptedVersions.test(version) || !this.clientAcceptedVersions.test(version)) {
                continue;
            }
            FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
            buffer.writeInt(codec.index());
            codec.encoder().accept(message, buffer);
            // Decoding and the handler run at once on the sending thread, where Forge hands the
            // bytes to the client's network thread.
            receive(this.byIndex.get(buffer.readInt()), buffer, player.client);
        }
    }

    private <M> void receive(Codec<M> codec, FriendlyByteBuf buffer, Minecraft client) {
        M message = codec.decoder().apply(buffer);
        NetworkEvent.Context context = new NetworkEvent.Context(client);
        codec.handler().accept(message, () -> context);
    }
}
