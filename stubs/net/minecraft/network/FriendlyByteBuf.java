// Host stand-in for Minecraft 1.20.1's FriendlyByteBuf: packet fields over a Netty ByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

import net.minecraft.network.chat.Component;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public FriendlyByteBuf writeInt(int value) {
        this.source.writeInt(value);
        return this;
    }

    public int readInt() {
        return this.source.readInt();
    }

    /** A UTF-8 string after its byte length. */
    public FriendlyByteBuf m_130070_(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        // Writes the length as a four-byte int with no limit; Minecraft writes a VarInt and throws
        // past 32767 characters.
        this.source.writeInt(bytes.length);
        this.source.writeBytes(bytes);
        return this;
    }

    public String m_130277_() {
        int length = this.source.readInt();
        String text = this.source.toString(this.source.readerIndex(), length, StandardCharsets.UTF_8);
        this.source.skipBytes(length);
        return text;
    }

    public FriendlyByteBuf m_130083_(Component component) {
        return m_130070_(Component.Serializer.m_130703_(component));
    }

    public Component m_130238_() {
        return Component.Serializer.m_130701_(m_130277_());
    }
}
