// Host stand-in for Minecraft 1.20.1's CreativeModeTab: a titled tab with an icon and the items it lists.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public class CreativeModeTab {
    private final Builder spec;

    private CreativeModeTab(Builder spec) {
        this.spec = spec;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Component m_40786_() {
        return this.spec.title;
    }

    public ItemStack m_40787_() {
        // Calls the supplier each time; Minecraft builds the icon once and keeps it.
        return this.spec.icon.get();
    }

    public List<ItemStack> m_261235_() {
        List<ItemStack> items = new ArrayList<>();
        // Runs the generator on each call; Minecraft returns what its last buildContents made.
        this.spec.displayItems.m_257865_(new ItemDisplayParameters(), item -> items.add(new ItemStack(item)));
        return items;
    }

    public interface DisplayItemsGenerator {
        void m_257865_(ItemDisplayParameters parameters, Output output);
    }

    public interface Output {
        void m_246326_(Item item);
    }

    /** What the game hands the generator (enabled features and the like); nothing here. */
    public record ItemDisplayParameters() {
    }

    public static class Builder {
        private Component title;
        private Supplier<ItemStack> icon;
        private DisplayItemsGenerator displayItems;

        public Builder m_257941_(Component title) {
            this.title = title;
            return this;
        }

        public Builder m_257737_(Supplier<ItemStack> icon) {
            this.icon = icon;
            return this;
        }

        public Builder m_257501_(DisplayItemsGenerator displayItems) {
            this.displayItems = displayItems;
            return this;
        }

        public CreativeModeTab m_257652_() {
            return new CreativeModeTab(this);
        }
    }
}
