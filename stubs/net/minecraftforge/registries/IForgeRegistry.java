// Host stand-in for Forge's IForgeRegistry (here a class, not an interface): entries by id, each registered once.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public final class IForgeRegistry<T> {
    private final ResourceLocation name;
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> keys = new IdentityHashMap<>();

    IForgeRegistry(String name) {
        this.name = new ResourceLocation(name);
    }

    public ResourceLocation getRegistryName() {
        return this.name;
    }

    public void register(ResourceLocation key, T value) {
        if (this.entries.putIfAbsent(key, value) != null) {
            throw new IllegalStateException("Duplicate " + this.name + " entry " + key);
        }
        this.keys.put(value, key);
    }

    public T getValue(ResourceLocation key) {
        // An unknown key gives null, where Forge's defaulted registries, such as items, give their
        // default entry.
        return this.entries.get(key);
    }

    public ResourceLocation getKey(T value) {
        return this.keys.get(value);
    }

    public Collection<T> getValues() {
        return this.entries.values();
    }
}
