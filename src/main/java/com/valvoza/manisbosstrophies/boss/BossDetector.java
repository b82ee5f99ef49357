package com.valvoza.manisbosstrophies.boss;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/**
 * Adapter for a supported boss-mod ecosystem.
 *
 * <p>Lycanites is the first built-in adapter, but other adapters should implement this
 * interface too. Return empty when the entity is not a boss understood by the adapter.</p>
 */
public interface BossDetector {
    /**
     * Shown in the warning logged when this adapter's detect call throws.
     */
    ResourceLocation id();

    /**
     * Return empty rather than null; a null result fails in the caller and is logged as a detector
     * error.
     */
    Optional<DetectedBoss> detect(LivingEntity entity);
}
