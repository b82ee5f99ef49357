// Host stand-in for Minecraft 1.20.1's EntityType: a kind of entity; its id is its key in ForgeRegistries.ENTITY_TYPES.
package net.minecraft.world.entity;

public class EntityType<T extends Entity> {
    private final String descriptionId;

    public EntityType(String descriptionId) {
        this.descriptionId = descriptionId;
    }

    /** The translation key of the type's name, e.g. entity.minecraft.zombie. */
    public String m_20675_() {
        return this.descriptionId;
    }

    @Override
    public String toString() {
        return this.descriptionId;
    }
}
