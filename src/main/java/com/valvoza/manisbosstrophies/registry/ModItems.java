/*
 * Registers one trophy item per BuiltInTrophy value and indexes the items two ways: by boss key
 * for createTrophy, and as an ordered list for the creative tab. Both collections are filled in
 * the static initializer, before register hands the deferred register to the mod bus.
 */
package com.valvoza.manisbosstrophies.registry;

import com.valvoza.manisbosstrophies.ManisBossTrophies;
import com.valvoza.manisbosstrophies.data.BuiltInTrophy;
import com.valvoza.manisbosstrophies.item.BossTrophyItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, ManisBossTrophies.MODID);

    /**
     * Insertion order follows BuiltInTrophy declaration order; if two values share a boss key, the
     * later one wins here while ALL_TROPHIES keeps both.
     */
    private static final Map<ResourceLocation, RegistryObject<Item>> TROPHIES_BY_BOSS = new LinkedHashMap<>();
    private static final List<RegistryObject<Item>> ALL_TROPHIES = new ArrayList<>();

    static {
        for (BuiltInTrophy trophy : BuiltInTrophy.values()) {
            RegistryObject<Item> item = ITEMS.register(
                    trophy.itemId(),
                    () -> new BossTrophyItem(new Item.Properties().m_41487_(64), trophy.bossKey())
            );
            TROPHIES_BY_BOSS.put(trophy.bossKey(), item);
            ALL_TROPHIES.add(item);
        }
    }

    private ModItems() {
    }

    public static void register(IEventBus modBus) {
        ITEMS.register(modBus);
    }

    /**
     * Returns empty for a boss key with no trophy; otherwise builds a one-item stack, which needs
     * item registration to have finished because item.get() resolves the registered item.
     */
    public static Optional<ItemStack> createTrophy(ResourceLocation bossKey) {
        RegistryObject<Item> item = TROPHIES_BY_BOSS.get(bossKey);
        if (item == null) {
            return Optional.empty();
        }
        return Optional.of(new ItemStack(item.get()));
    }

    public static List<RegistryObject<Item>> allTrophies() {
        return Collections.unmodifiableList(ALL_TROPHIES);
    }
}
