// Host stand-in for Forge's ForgeRegistries: the game's registries, in the order the host runs their registration.
package net.minecraftforge.registries;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

public final class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>("item");
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new IForgeRegistry<>("entity_type");
    /** A vanilla registry that DeferredRegister reaches by its key (Registries.f_279569_). */
    public static final IForgeRegistry<CreativeModeTab> CREATIVE_MODE_TABS = new IForgeRegistry<>("creative_mode_tab");
    public static final List<IForgeRegistry<?>> ALL = List.of(ITEMS, ENTITY_TYPES, CREATIVE_MODE_TABS);

    private ForgeRegistries() {
    }

    static IForgeRegistry<?> byName(ResourceLocation name) {
        return ALL.stream().filter(registry -> registry.getRegistryName().equals(name)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("No registry " + name));
    }
}
