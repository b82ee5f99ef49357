// Host stand-in for Minecraft 1.20.1's Player: a living entity with a game profile.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * A living entity whose UUID is its profile's id and whose name is the profile name.
 */
public class Player extends LivingEntity {
    private static final EntityType<Player> PLAYER = new EntityType<>("entity.minecraft.player");

    private final GameProfile profile;

    public Player(Level level, GameProfile profile) {
        super(PLAYER, level);
        this.profile = profile;
        m_20084_(profile.id());
    }

    public GameProfile m_36316_() {
        return this.profile;
    }

    @Override
    public Component m_7755_() {
        return Component.m_237113_(this.profile.getName());
    }
}
