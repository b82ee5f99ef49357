/*
 * Forge death listener that turns a recognised boss death into a trophy drop. For each uncancelled
 * death it asks BossDetectors whether the entity is a boss, then resolves a trophy stack through
 * TrophyResolver. After that it marks the entity's persistent data, drops the stack and records
 * the kill in BossKillRecords. Any step that yields nothing ends handling quietly, apart from a
 * debug line when a boss has no trophy item.
 */
package com.valvoza.manisbosstrophies.boss;

import com.valvoza.manisbosstrophies.ManisBossTrophies;
import com.valvoza.manisbosstrophies.world.BossKillRecords;

import java.util.Optional;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = ManisBossTrophies.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class BossTrophyDrops {
    /**
     * Persistent-data key, here "manisbosstrophies.dropped_trophy", under which the one-drop
     * marker is stored on the dying entity.
     */
    private static final String DROPPED_TROPHY_FLAG = ManisBossTrophies.MODID + ".dropped_trophy";

    private BossTrophyDrops() {
    }

    /**
     * Lowest priority runs this after other listeners, so a cancellation they make is already
     * visible to the check below.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onLivingDeath(LivingDeathEvent event) {
        LivingEntity entity = event.getEntity();

        if (event.isCanceled()) {
            return;
        }

        // Continues only on a ServerLevel whose doMobLoot rule is enabled.
        if (entity.m_9236_().m_5776_()
                || !(entity.m_9236_() instanceof ServerLevel level)
                || !level.m_46469_().m_46207_(GameRules.f_46135_)) {
            return;
        }

        // Detection happens before the drop marker is read, so an entity that is not a boss never
        // gets the marker written.
        Optional<DetectedBoss> detected = BossDetectors.detect(entity);
        if (detected.isEmpty()) {
            return;
        }

        // A boss with no matching trophy item is logged and left unmarked, so it produces neither
        // a drop nor a kill record.
        Optional<ItemStack> trophy = TrophyResolver.createTrophy(detected.get());
        if (trophy.isEmpty()) {
            ManisBossTrophies.LOGGER.debug("No trophy item registered for detected boss {}.", detected.get().bossKey());
            return;
        }

        // Persist a flag so a single boss death can never spawn multiple trophy items.
        CompoundTag persistentData = entity.getPersistentData();
        if (persistentData.m_128471_(DROPPED_TROPHY_FLAG)) {
            return;
        }
        // The marker is written before the drop and the record, so a second death event for the
        // same entity stops at the check above.
        persistentData.m_128379_(DROPPED_TROPHY_FLAG, true);

        entity.m_19983_(trophy.get());
        // The kill is recorded only after the stack has been dropped, using the level, entity,
        // detection result and damage source of this death.
        BossKillRecords.recordKill(level, entity, detected.get(), event.getSource());

        if (ManisBossTrophies.isDevelopmentEnvironment()) {
            ManisBossTrophies.LOGGER.info(
                    "[DEV TEST] Dropped trophy item={} for bossKey={}, detector={}, entity={}, displayName='{}', subspecies={}, variant={}",
                    trophy.get().m_41720_(),
                    detected.get().bossKey(),
                    detected.get().detectorId(),
                    detected.get().entityTypeId(),
                    detected.get().displayName(),
                    detected.get().subspecies(),
                    detected.get().variant()
            );
        } else {
            ManisBossTrophies.LOGGER.debug(
                    "Dropped trophy {} for boss {} ({})",
                    trophy.get().m_41720_(),
                    detected.get().bossKey(),
                    detected.get().displayName()
            );
        }
    }
}
