// Host stand-in for Lycanites Mobs' BaseCreatureEntity: a creature whose boss flag, subspecies and variant are set by
// whoever spawns it. The mod reaches it by reflection only.
package com.lycanitesmobs.core.entity.base;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class BaseCreatureEntity extends LivingEntity {
    private final boolean boss;
    private final int subspecies;
    private final int variant;

    public BaseCreatureEntity(EntityType<?> type, Level level, boolean boss, int subspecies, int variant) {
        super(type, level);
        this.boss = boss;
        this.subspecies = subspecies;
        this.variant = variant;
    }

    public boolean isBoss() {
        return this.boss;
    }

    public int getSubspeciesIndex() {
        return this.subspecies;
    }

    public int getVariantIndex() {
        return this.variant;
    }
}
