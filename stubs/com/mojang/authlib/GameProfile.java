// Host stand-in for Mojang's authlib GameProfile: a player's UUID and name.
package com.mojang.authlib;

import java.util.UUID;

public record GameProfile(UUID id, String name) {
    public String getName() {
        return this.name;
    }
}
