// Host stand-in for Minecraft 1.20.1's ListTag: an ordered list of tags.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    /** The compound at index i, or an empty compound when that element is not one. */
    public CompoundTag m_128728_(int i) {
        return get(i) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    byte elementType() {
        return isEmpty() ? 0 : get(0).m_7060_();
    }

    @Override
    public byte m_7060_() {
        return 9;
    }

    @Override
    public ListTag m_6426_() {
        ListTag copy = new ListTag();
        forEach(tag -> copy.add(tag.m_6426_()));
        return copy;
    }
}
