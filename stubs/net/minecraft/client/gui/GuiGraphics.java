// Host stand-in for Minecraft 1.20.1's GuiGraphics: keeps each text drawn, with where, so the host can print it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class GuiGraphics {
    public record Drawn(String text, int x, int y) {
    }

    public final List<Drawn> drawn = new ArrayList<>();

    /** Text centred on x. */
    public void m_280653_(Font font, Component text, int x, int y, int color) {
        m_280056_(font, text.getString(), x - font.m_92895_(text.getString()) / 2, y, color, false);
    }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean dropShadow) {
        this.drawn.add(new Drawn(text, x, y));
        return x + font.m_92895_(text);
    }

    public int m_280649_(Font font, FormattedCharSequence text, int x, int y, int color, boolean dropShadow) {
        return m_280056_(font, text.text(), x, y, color, dropShadow);
    }
}
