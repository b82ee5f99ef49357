// Host stand-in for Minecraft 1.20.1's Font: text measured at 6 px a character, word-wrapped to a width.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    public int m_92895_(String text) {
        return text.length() * 6;
    }

    /** Lines no wider than maxWidth, broken at the last space that fits, else inside the word; empty text gives none. */
    public List<FormattedCharSequence> m_92923_(Component text, int maxWidth) {
        List<FormattedCharSequence> lines = new ArrayList<>();
        int fits = Math.max(1, maxWidth / 6);
        String rest = text.getString();
        while (rest.length() > fits) {
            int indent = rest.length() - rest.stripLeading().length();
            int cut = rest.lastIndexOf(' ', fits);
            cut = cut > indent ? cut : fits;
            lines.add(new FormattedCharSequence(rest.substring(0, cut)));
            rest = rest.substring(rest.charAt(cut) == ' ' ? cut + 1 : cut);
        }
        if (!rest.isEmpty()) {
            lines.add(new FormattedCharSequence(rest));
        }
        return lines;
    }
}
