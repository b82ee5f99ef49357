// Host stand-in for Minecraft 1.20.1's ItemStack: a count of one item.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

public final class ItemStack {
    /** ItemStack.EMPTY: no item. */
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    private final Item item;
    private final int count;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item m_41720_() {
        return this.item;
    }

    public int m_41613_() {
        return this.count;
    }

    public Component m_41786_() {
        return Component.m_237115_(this.item.m_5524_());
    }
}
