/*
 * Checks, after the mods are loaded once, that each BuiltInTrophy maps to a registered
 * BossTrophyItem with the same boss key. It also checks that the creative tab lists the trophies
 * in enum order, and that a trophy's name and tooltip read as expected. One TrophyHost is built
 * before all tests and then dropped. The tests read only the registries and ModItems it filled, so
 * they can run in any order.
 */
package com.valvoza.manisbosstrophies;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valvoza.manisbosstrophies.data.BuiltInTrophy;
import com.valvoza.manisbosstrophies.item.BossTrophyItem;
import com.valvoza.manisbosstrophies.registry.ModCreativeTabs;
import com.valvoza.manisbosstrophies.registry.ModItems;

import example.TrophyHost;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModLoadingTest {
    @TempDir
    static Path world;

    @BeforeAll
    static void load() {
        new TrophyHost(world, "lycanitesmobs");
    }

    @Test
    void everyTrophyIsRegisteredAndCreatedForItsBossKeyOnly() {
        for (BuiltInTrophy trophy : BuiltInTrophy.values()) {
            Item item = ForgeRegistries.ITEMS.getValue(ManisBossTrophies.id(trophy.itemId()));
            assertEquals(trophy.bossKey(), assertInstanceOf(BossTrophyItem.class, item).bossKey());
            assertEquals(item, ModItems.createTrophy(trophy.bossKey()).orElseThrow().m_41720_());
        }
        // Counts the whole item registry, not just the trophies, so adding or removing any item
        // changes this number.
        assertEquals(24, ForgeRegistries.ITEMS.getValues().size());
        assertTrue(ModItems.createTrophy(ManisBossTrophies.id("lycanites/unknown")).isEmpty());
        // Both an unknown key and a null key give an empty Optional instead of throwing.
        assertTrue(ModItems.createTrophy(null).isEmpty());
    }

    @Test
    void creativeTabListsTheTrophiesInOrderWithTheFirstAsIcon() {
        CreativeModeTab tab = ModCreativeTabs.MAIN.get();
        List<String> listed = tab.m_261235_().stream().map(stack -> ForgeRegistries.ITEMS.getKey(stack.m_41720_()).m_135815_()).toList();

        assertEquals("Manis Boss Trophies", tab.m_40786_().getString());
        assertEquals(Arrays.stream(BuiltInTrophy.values()).map(BuiltInTrophy::itemId).toList(), listed);
        // The tab's icon must be the stack of the first entry in allTrophies.
        assertEquals(ModItems.allTrophies().get(0).get(), tab.m_40787_().m_41720_());
    }

    @Test
    void tooltipGivesThreeTranslatedLines() {
        ItemStack stack = ModItems.createTrophy(BuiltInTrophy.LYCANITES_ASAKKU.bossKey()).orElseThrow();
        List<Component> tooltip = new ArrayList<>();
        stack.m_41720_().m_7373_(stack, null, tooltip, TooltipFlag.NORMAL);

        assertEquals("Asakku Trophy", stack.m_41786_().getString());
        // Exactly these three lines in this order are expected; any extra tooltip line fails the
        // test.
        assertEquals(List.of("Verified boss drop", "Stackable: holds no NBT data", "Right click to view kill report."),
                tooltip.stream().map(Component::getString).toList());
    }
}
