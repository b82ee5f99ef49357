// Host stand-in for Minecraft 1.20.1's DimensionDataStorage: SavedData by name, kept in <world>/data/<name>.dat.
package net.minecraft.world.level.storage;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Map<String, SavedData> cache = new HashMap<>();
    private final Path folder;

    public DimensionDataStorage(Path folder) {
        this.folder = folder;
    }

    /** The cached data of that name, else the data loaded from its file, else new data. */
    @SuppressWarnings("unchecked")
    public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) {
        SavedData cached = this.cache.get(name);
        if (cached != null) {
            return (T) cached;
        }
        Path file = this.folder.resolve(name + ".dat");
        try {
            T data = Files.exists(file) ? load.apply(NbtIo.read(file).m_128469_("data")) : create.get();
            this.cache.put(name, data);
            return data;
        } catch (IOException exception) {
            // A failed read throws here, where Minecraft logs it and falls back to new data.
            throw new UncheckedIOException(exception);
        }
    }

    public void m_78151_() {
        this.cache.forEach((name, data) -> {
            if (!data.m_77764_()) {
                return;
            }
            CompoundTag root = new CompoundTag();
            root.m_128365_("data", data.m_7176_(new CompoundTag()));
            try {
                Files.createDirectories(this.folder);
                NbtIo.write(root, this.folder.resolve(name + ".dat"));
            } catch (IOException exception) {
                // A failed write throws, where Minecraft logs it and goes on.
                throw new UncheckedIOException(exception);
            }
            data.m_77760_(false);
        });
    }
}
