// Host stand-in for Forge's ForgeRegistries: the game's registries, in the order the host runs their registration.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

public final class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = new Registry<>("item");
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new Registry<>("entity_type");
    /** A vanilla registry that DeferredRegister reaches by its key (Registries.f_279569_). */
    public static final IForgeRegistry<CreativeModeTab> CREATIVE_MODE_TABS = new Registry<>("creative_mode_tab");
    public static final List<IForgeRegistry<?>> ALL = List.of(ITEMS, ENTITY_TYPES, CREATIVE_MODE_TABS);

    private ForgeRegistries() {
    }

    static IForgeRegistry<?> byName(ResourceLocation name) {
        return ALL.stream().filter(registry -> registry.getRegistryName().equals(name)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("No registry " + name));
    }

    private static final class Registry<T> implements IForgeRegistry<T> {
        private final ResourceLocation name;
        private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();
        private final Map<T, ResourceLocation> keys = new IdentityHashMap<>();

        private Registry(String name) {
            this.name = new ResourceLocation(name);
        }

        @Override
        public ResourceLocation getRegistryName() {
            return this.name;
        }

        @Override
        public void register(ResourceLocation key, T value) {
            if (this.entries.putIfAbsent(key, value) != null) {
                throw new IllegalStateException("Duplicate " + this.name + " entry " + key);
            }
            this.keys.put(value, key);
        }

        @Override
        public T getValue(ResourceLocation key) {
            return this.entries.get(key);
        }

        @Override
        public ResourceLocation getKey(T value) {
            return this.keys.get(value);
        }

        @Override
        public Collection<T> getValues() {
            return this.entries.values();
        }
    }
}
