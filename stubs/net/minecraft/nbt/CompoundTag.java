// Host stand-in for Minecraft 1.20.1's CompoundTag: a map of named values; absent or mistyped keys read as
// ""/0/false/empty.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void m_128359_(String key, String value) {
        this.values.put(key, value);
    }

    public String m_128461_(String key) {
        return this.values.get(key) instanceof String value ? value : "";
    }

    public void m_128405_(String key, int value) {
        this.values.put(key, value);
    }

    /**
     * A boolean stored here reads as 0, though Minecraft stores booleans as byte tags that this
     * reads as 1 or 0.
     */
    public int m_128451_(String key) {
        return this.values.get(key) instanceof Number value ? value.intValue() : 0;
    }

    public void m_128356_(String key, long value) {
        this.values.put(key, value);
    }

    public void m_128379_(String key, boolean value) {
        this.values.put(key, value);
    }

    public boolean m_128471_(String key) {
        return this.values.get(key) instanceof Boolean value && value;
    }

    public void m_128362_(String key, UUID value) {
        this.values.put(key, value);
    }

    public UUID m_128342_(String key) {
        if (this.values.get(key) instanceof UUID value) {
            return value;
        }
        throw new IllegalArgumentException("Not a UUID: " + key);
    }

    public void m_128365_(String key, Tag value) {
        this.values.put(key, value);
    }

    public CompoundTag m_128469_(String key) {
        return this.values.get(key) instanceof CompoundTag value ? value : new CompoundTag();
    }

    /** The list under key when its elements have that type (an empty list has every type), else a new empty list. */
    public ListTag m_128437_(String key, int type) {
        if (this.values.get(key) instanceof ListTag list && (list.isEmpty() || list.elementType() == type)) {
            return list;
        }
        return new ListTag();
    }

    /**
     * Type 99 matches nothing here; Minecraft treats 99 as any numeric tag.
     */
    public boolean m_128425_(String key, int type) {
        Object value = this.values.get(key);
        // NBT type ids: 1 boolean (byte), 3 int, 4 long, 8 string, 11 UUID (int array), or the tag's own.
        int actual = value instanceof Tag tag ? tag.m_7060_() : value instanceof Boolean ? 1 : value instanceof Integer ? 3
                : value instanceof Long ? 4 : value instanceof String ? 8 : 11;
        return value != null && actual == type;
    }

    public boolean m_128456_() {
        return this.values.isEmpty();
    }

    @Override
    public byte m_7060_() {
        return 10;
    }

    @Override
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        this.values.forEach((key, value) -> copy.values.put(key, value instanceof Tag tag ? tag.m_6426_() : value));
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CompoundTag tag && tag.values.equals(this.values);
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public String toString() {
        // Prints Java's map form, not Minecraft's SNBT.
        return this.values.toString();
    }
}
