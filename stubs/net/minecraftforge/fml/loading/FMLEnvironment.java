// Host stand-in for Forge's FMLEnvironment: whether this is a player's game (production) and which side runs.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public final class FMLEnvironment {
    /** False in a development run; the host sets it before loading. */
    public static boolean production = true;
    /** The host is a game client with its integrated server. */
    public static final Dist dist = Dist.CLIENT;

    private FMLEnvironment() {
    }
}
