/*
 * An item tied to one boss key. Using it on the server opens a kill report for that boss through
 * TrophyReportService, and its tooltip adds three fixed lines before the default ones.
 */
package com.valvoza.manisbosstrophies.item;

import com.valvoza.manisbosstrophies.report.TrophyReportService;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class BossTrophyItem extends Item {
    /**
     * Set once in the constructor, so each registered trophy item stands for exactly one boss, and
     * the key does not depend on the stack's NBT.
     */
    private final ResourceLocation bossKey;

    public BossTrophyItem(Properties properties, ResourceLocation bossKey) {
        super(properties);
        this.bossKey = bossKey;
    }

    public ResourceLocation bossKey() {
        return this.bossKey;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // The report opens only on the server side and for a ServerPlayer. Otherwise
        // use does nothing beyond returning the stack.
        if (!level.m_5776_() && player instanceof ServerPlayer serverPlayer) {
            // Besides the boss key, this passes a value read from the held stack, so the report
            // can reflect that particular stack.
            TrophyReportService.open(serverPlayer, this.bossKey, stack.m_41786_());
        }
        // The same stack is returned on both sides, with the client-side flag passed along, so
        // using the item never consumes or replaces it.
        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("tooltip.manisbosstrophies.verified_boss_drop")
                .m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237115_("tooltip.manisbosstrophies.stackable_no_nbt")
                .m_130940_(ChatFormatting.DARK_GRAY));
        // Unlike the two lines above, which take tooltip keys, this text is a fixed English
        // string.
        tooltip.add(Component.m_237113_("Right click to view kill report.")
                .m_130940_(ChatFormatting.DARK_AQUA));
        // Called last, so any lines the base item adds appear below the three trophy lines.
        super.m_7373_(stack, level, tooltip, flag);
    }
}
