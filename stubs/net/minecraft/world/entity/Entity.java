// Host stand-in for Minecraft 1.20.1's Entity: a thing in a level, with a position, a UUID and an optional custom name.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Entity {
    private final EntityType<?> type;
    private final Level level;
    private UUID uuid = UUID.randomUUID();
    private final CompoundTag persistentData = new CompoundTag();
    private double x;
    private double y;
    private double z;
    private Component customName;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> m_6095_() {
        return this.type;
    }

    public Level m_9236_() {
        return this.level;
    }

    /** Forge's data kept with the entity: the same tag on every call. */
    public CompoundTag getPersistentData() {
        return this.persistentData;
    }

    /** Spawns the stack as an item entity where this entity is; nothing on a client level. */
    public ItemEntity m_19983_(ItemStack stack) {
        if (this.level.m_5776_()) {
            return null;
        }
        ItemEntity item = new ItemEntity(this.level, this.x, this.y, this.z, stack);
        this.level.m_7967_(item);
        return item;
    }

    public Component m_7755_() {
        return this.customName != null ? this.customName : Component.m_237115_(this.type.m_20675_());
    }

    public boolean m_8077_() {
        return this.customName != null;
    }

    public Component m_7770_() {
        return this.customName;
    }

    public void m_6593_(Component name) {
        this.customName = name;
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(this.x), (int) Math.floor(this.y), (int) Math.floor(this.z));
    }

    public UUID m_20148_() {
        return this.uuid;
    }

    public void m_20084_(UUID uuid) {
        this.uuid = uuid;
    }
}
