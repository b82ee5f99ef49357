// Host stand-in for Minecraft 1.20.1's NBT Tag: a compound or a list (other values are plain Java values).
package net.minecraft.nbt;

import java.io.Serializable;

public interface Tag extends Serializable {
    /** The NBT type id: 9 list, 10 compound. */
    byte m_7060_();

    /** A deep copy. */
    Tag m_6426_();
}
