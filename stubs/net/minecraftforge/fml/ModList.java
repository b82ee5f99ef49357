// Host stand-in for Forge's ModList: the ids of the mods the host loaded.
package net.minecraftforge.fml;

import java.util.HashSet;
import java.util.Set;

public final class ModList {
    private static final ModList INSTANCE = new ModList();

    private final Set<String> loaded = new HashSet<>();

    public static ModList get() {
        return INSTANCE;
    }

    public boolean isLoaded(String modId) {
        return this.loaded.contains(modId);
    }

    void add(String modId) {
        this.loaded.add(modId);
    }
}
