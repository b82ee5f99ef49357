/*
 * Holds one catalog row, linking a trophy to the exact entity id, name, subspecies and variant
 * that earn it.
 */
package com.valvoza.manisbosstrophies.integration.lycanites;

import com.valvoza.manisbosstrophies.data.BuiltInTrophy;

import net.minecraft.resources.ResourceLocation;

public record LycanitesBossDefinition(
        BuiltInTrophy trophy,
        ResourceLocation entityTypeId,
        String mobNameTag,
        int subspecies,
        int variant
) {
    /**
     * All four checks must hold. The name is compared exactly and with case, and nothing is
     * trimmed here, so the caller must normalise the name first. A null actual name or id gives
     * false.
     */
    public boolean matches(ResourceLocation actualEntityTypeId, String actualName, int actualSubspecies, int actualVariant) {
        return this.entityTypeId.equals(actualEntityTypeId)
                && this.mobNameTag.equals(actualName)
                && this.subspecies == actualSubspecies
                && this.variant == actualVariant;
    }
}
