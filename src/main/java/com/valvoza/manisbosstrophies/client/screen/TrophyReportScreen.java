/*
 * Read-only text screen that draws a centred title, then the given lines wrapped to the screen
 * width, with a single Close button at the bottom. Lines are copied on construction so later
 * changes to the caller's list do not show.
 */
package com.valvoza.manisbosstrophies.client.screen;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class TrophyReportScreen extends Screen {
    private final List<Component> lines;

    public TrophyReportScreen(Component title, List<Component> lines) {
        super(title);
        this.lines = List.copyOf(lines);
    }

    @Override
    protected void m_7856_() {
        // Centres the 100-pixel-wide button by starting it 50 left of mid-width, 28 pixels above
        // the bottom edge.
        this.m_142416_(Button.m_253074_(Component.m_237113_("Close"), button -> this.m_7379_())
                .m_252987_(this.f_96543_ / 2 - 50, this.f_96544_ - 28, 100, 20)
                .m_253136_());
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);
        graphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 16, 0xFFFFFF);

        // Text area runs from x=24 with a 24-pixel right margin and stops at 40 from the bottom;
        // with height 240, rows may start up to y=200.
        int x = 24;
        int y = 38;
        int maxWidth = this.f_96543_ - 48;
        int maxY = this.f_96544_ - 40;
        for (Component line : this.lines) {
            // A line is cut off at the bottom once y passes maxY; "..." is drawn only when another
            // line is still waiting, not when the final line itself overflows.
            if (y > maxY) {
                graphics.m_280056_(this.f_96547_, "...", x, y, 0xAAAAAA, false);
                break;
            }
            List<FormattedCharSequence> wrapped = this.f_96547_.m_92923_(line, maxWidth);
            if (wrapped.isEmpty()) {
                // A line that wraps to nothing still takes one 10-pixel row, keeping blank lines
                // visible as gaps.
                y += 10;
                continue;
            }
            for (FormattedCharSequence sequence : wrapped) {
                graphics.m_280649_(this.f_96547_, sequence, x, y, 0xDDDDDD, false);
                y += 10;
                if (y > maxY) {
                    break;
                }
            }
            // Adds 2 pixels between logical lines, so a line wrapping to two rows advances y by
            // 22.
            y += 2;
        }

        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }
}
