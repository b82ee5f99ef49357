// Host stand-in for Minecraft 1.20.1's Registry: only names the type of a registry key here.
package net.minecraft.core;

public interface Registry<T> {
}
