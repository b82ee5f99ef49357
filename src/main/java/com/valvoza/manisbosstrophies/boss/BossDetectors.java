/*
 * Holds an ordered list of BossDetector adapters and asks each in turn whether an entity is a
 * boss. The list is filled lazily: detect calls bootstrap on first use, which adds the Lycanites
 * adapter only when that mod is loaded. Further adapters can be added through register, and the
 * first detector returning a result wins. A detector that throws is logged and skipped, so one
 * broken adapter does not stop the others or the death event.
 */
package com.valvoza.manisbosstrophies.boss;

import com.valvoza.manisbosstrophies.ManisBossTrophies;
import com.valvoza.manisbosstrophies.integration.lycanites.LycanitesBossDetector;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.fml.ModList;

/**
 * Central registry of optional boss detectors.
 *
 * <p>Lycanites Mobs is the first reference adapter. Other boss-mod adapters can be added
 * by implementing {@link BossDetector} and registering them with {@link #register(BossDetector)}.</p>
 */
public final class BossDetectors {
    /**
     * Checked in insertion order; register does not reject duplicates, so the same detector added
     * twice is simply asked twice.
     */
    private static final List<BossDetector> DETECTORS = new ArrayList<>();
    /**
     * Set before any registration is tried, so a failed Lycanites setup is logged once and not
     * retried on every later death.
     */
    private static boolean bootstrapped = false;

    private BossDetectors() {
    }

    public static void bootstrap() {
        if (bootstrapped) {
            return;
        }

        bootstrapped = true;
        if (ModList.get().isLoaded("lycanitesmobs")) {
            try {
                register(new LycanitesBossDetector());
                ManisBossTrophies.LOGGER.info("Enabled Lycanites Mobs boss trophy detector.");
            } catch (ReflectiveOperationException | LinkageError exception) {
                ManisBossTrophies.LOGGER.warn(
                        "Lycanites Mobs is loaded, but the boss detector could not be initialized. "
                                + "This is usually a development-environment remapping problem. "
                                + "Trophy drops for Lycanites Mobs are disabled for this run.",
                        exception
                );
            }
        } else {
            ManisBossTrophies.LOGGER.info("Lycanites Mobs is not loaded. Lycanites trophy drops are disabled.");
        }
    }

    public static void register(BossDetector detector) {
        DETECTORS.add(detector);
    }

    /**
     * Returns the first non-empty result; with no detectors, or none recognising the entity, the
     * result is empty.
     */
    public static Optional<DetectedBoss> detect(LivingEntity entity) {
        bootstrap();
        for (BossDetector detector : DETECTORS) {
            try {
                Optional<DetectedBoss> detected = detector.detect(entity);
                if (detected.isPresent()) {
                    return detected;
                }
            } catch (RuntimeException | LinkageError exception) {
                ManisBossTrophies.LOGGER.warn(
                        "Boss detector {} failed while checking {}.",
                        detector.id(),
                        entity.m_6095_(),
                        exception
                );
            }
        }
        return Optional.empty();
    }
}
