// Host stand-in for Minecraft 1.20.1's ResourceKey: the typed id of a registry entry, e.g. a dimension.
package net.minecraft.resources;

public final class ResourceKey<T> {
    private final ResourceLocation location;

    public ResourceKey(ResourceLocation location) {
        this.location = location;
    }

    public ResourceLocation m_135782_() {
        return this.location;
    }
}
