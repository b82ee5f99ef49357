// Host stand-in for Minecraft 1.20.1's GameRules: the boolean rules the mod reads, settable by the host.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    private static final Map<String, Key> KEYS = new HashMap<>();
    /** doMobLoot */
    public static final Key f_46135_ = new Key("doMobLoot", true);

    private final Map<Key, Boolean> values = new HashMap<>();

    public boolean m_46207_(Key key) {
        return this.values.getOrDefault(key, key.defaultValue);
    }

    /** Sets a rule by its name, as the /gamerule command does. */
    public void set(String name, boolean value) {
        Key key = KEYS.get(name);
        if (key == null) {
            throw new IllegalArgumentException("Unknown game rule " + name);
        }
        this.values.put(key, value);
    }

    public static final class Key {
        private final boolean defaultValue;

        private Key(String name, boolean defaultValue) {
            this.defaultValue = defaultValue;
            KEYS.put(name, this);
        }
    }
}
