// Host stand-in for Forge's RegistryObject: the entry a DeferredRegister will register; present once it is.
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private T value;

    RegistryObject(ResourceLocation id) {
        this.id = id;
    }

    /** Fails before registration. */
    @Override
    public T get() {
        return Objects.requireNonNull(this.value, () -> "Registry Object not present: " + this.id);
    }

    public ResourceLocation getId() {
        return this.id;
    }

    @SuppressWarnings("unchecked")
    void bind(Object value) {
        this.value = (T) value;
    }
}
