/*
 * Defines the mod's one creative tab through a deferred register; register must be given the mod
 * event bus for the tab to exist.
 */
package com.valvoza.manisbosstrophies.registry;

import com.valvoza.manisbosstrophies.ManisBossTrophies;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ModCreativeTabs {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.f_279569_, ManisBossTrophies.MODID);

    /**
     * The builder gets the tab's translation key and an icon from the first trophy, so at least
     * one BuiltInTrophy must exist or get(0) throws. Its item lambda adds every trophy in
     * BuiltInTrophy declaration order.
     */
    public static final RegistryObject<CreativeModeTab> MAIN = CREATIVE_MODE_TABS.register("main", () ->
            CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("itemGroup.manisbosstrophies"))
                    .m_257737_(() -> new ItemStack(ModItems.allTrophies().get(0).get()))
                    .m_257501_((parameters, output) -> ModItems.allTrophies()
                            .forEach(item -> output.m_246326_(item.get())))
                    .m_257652_()
    );

    private ModCreativeTabs() {
    }

    public static void register(IEventBus modBus) {
        CREATIVE_MODE_TABS.register(modBus);
    }
}
