package com.valvoza.manisbosstrophies.boss;

import com.valvoza.manisbosstrophies.registry.ModItems;

import java.util.Optional;

import net.minecraft.world.item.ItemStack;

/**
 * Resolves detected boss keys to trophy item stacks (or none) by deferring to
 * {@link ModItems#createTrophy}.
 */
public final class TrophyResolver {
    private TrophyResolver() {
    }

    /**
     * Only the boss key is used, so subspecies and variant never change which trophy drops.
     */
    public static Optional<ItemStack> createTrophy(DetectedBoss boss) {
        return ModItems.createTrophy(boss.bossKey());
    }
}
