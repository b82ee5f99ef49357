// Host stand-in for Minecraft 1.20.1's ChatFormatting: the text styles the mod uses.
package net.minecraft;

public enum ChatFormatting {
    GRAY, DARK_GRAY, DARK_AQUA
}
