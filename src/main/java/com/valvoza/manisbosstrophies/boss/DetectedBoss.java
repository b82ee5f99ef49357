package com.valvoza.manisbosstrophies.boss;

import net.minecraft.resources.ResourceLocation;

/**
 * A boss-like entity detected by one of the optional integration adapters.
 *
 * <p>The adapter knows how to recognize its own boss ecosystem. The core trophy drop code does not
 * depend on Lycanites classes directly; it only consumes this stable key.</p>
 */
public record DetectedBoss(
        ResourceLocation detectorId,
        ResourceLocation bossKey,
        ResourceLocation entityTypeId,
        String displayName,
        int subspecies,
        int variant
) {
}
