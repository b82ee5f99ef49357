// Host stand-in for Forge's IForgeRegistry: entries by id, each registered once.
package net.minecraftforge.registries;

import java.util.Collection;

import net.minecraft.resources.ResourceLocation;

public interface IForgeRegistry<T> {
    ResourceLocation getRegistryName();

    void register(ResourceLocation key, T value);

    T getValue(ResourceLocation key);

    ResourceLocation getKey(T value);

    /** In registration order. */
    Collection<T> getValues();
}
