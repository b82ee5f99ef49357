/*
 * Entry point that Forge builds at mod load: the constructor takes the mod event bus, passes it to
 * item and creative tab registration, then sets up networking. The static helpers are shared by
 * the other classes for namespaced ids and environment checks.
 */
package com.valvoza.manisbosstrophies;

import com.mojang.logging.LogUtils;
import com.valvoza.manisbosstrophies.network.ModNetwork;
import com.valvoza.manisbosstrophies.registry.ModCreativeTabs;
import com.valvoza.manisbosstrophies.registry.ModItems;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.slf4j.Logger;

@Mod(ManisBossTrophies.MODID)
public final class ManisBossTrophies {
    public static final String MODID = "manisbosstrophies";
    public static final Logger LOGGER = LogUtils.getLogger();

    public ManisBossTrophies() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.register(modBus);
        ModCreativeTabs.register(modBus);
        ModNetwork.register();
    }

    /**
     * Puts a path under this mod's namespace, so id("lycanites/asakku") gives
     * manisbosstrophies:lycanites/asakku; BuiltInTrophy builds its boss keys this way.
     */
    public static ResourceLocation id(String path) {
        return new ResourceLocation(MODID, path);
    }

    /**
     * True outside production; BossTrophyDrops uses it to log each drop at info level instead of
     * debug.
     */
    public static boolean isDevelopmentEnvironment() {
        return !FMLEnvironment.production;
    }
}
