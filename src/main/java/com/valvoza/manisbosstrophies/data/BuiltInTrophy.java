/*
 * Fixed table of the built-in Lycanites boss trophies, one constant per boss, each pairing a boss
 * key with a trophy item id and an English name. The constructor turns the key path into a
 * ResourceLocation in this mod's namespace once, when the enum loads, so every constant carries a
 * ready key, the same type as DetectedBoss.bossKey. For example, LYCANITES_ASAKKU holds key
 * manisbosstrophies:lycanites/asakku, item id "asakku_trophy" and name "Asakku". All 24 keys share
 * the "lycanites/" path prefix, while item ids are bare paths ending in "_trophy".
 */
package com.valvoza.manisbosstrophies.data;

import com.valvoza.manisbosstrophies.ManisBossTrophies;

import net.minecraft.resources.ResourceLocation;

public enum BuiltInTrophy {
    LYCANITES_EXPERIMENT_69R("lycanites/experiment_69r", "experiment_69r_trophy", "Experiment 69R"),
    LYCANITES_ARACHNOTRON("lycanites/arachnotron", "arachnotron_trophy", "Arachnotron"),
    LYCANITES_ANARCHICAL_HOUND("lycanites/anarchical_hound", "anarchical_hound_trophy", "Anarchical Hound"),
    LYCANITES_ASAKKU("lycanites/asakku", "asakku_trophy", "Asakku"),
    LYCANITES_MANTLE_GORGER("lycanites/mantle_gorger", "mantle_gorger_trophy", "Mantle Gorger"),
    LYCANITES_MOLTEN_TITAN("lycanites/molten_titan", "molten_titan_trophy", "Molten Titan"),
    LYCANITES_PRIME_LAVA_SOUL("lycanites/prime_lava_soul", "prime_lava_soul_trophy", "Prime Lava Soul"),
    LYCANITES_THE_TYRANT_DRAGON("lycanites/the_tyrant_dragon", "the_tyrant_dragon_trophy", "The Tyrant Dragon"),
    LYCANITES_BARON_OF_HELL("lycanites/baron_of_hell", "baron_of_hell_trophy", "Baron of Hell"),
    LYCANITES_GLUTTONY("lycanites/gluttony", "gluttony_trophy", "Gluttony"),
    LYCANITES_PAIN_ELEMENTAL("lycanites/pain_elemental", "pain_elemental_trophy", "Pain Elemental"),
    LYCANITES_AZAZEL("lycanites/azazel", "azazel_trophy", "Azazel"),
    LYCANITES_GILDED_GREATWORM("lycanites/gilded_greatworm", "gilded_greatworm_trophy", "Gilded Greatworm"),
    LYCANITES_CRYPT_EXECUTIONER("lycanites/crypt_executioner", "crypt_executioner_trophy", "Crypt Executioner"),
    LYCANITES_THE_GUARDIAN_DRAGON("lycanites/the_guardian_dragon", "the_guardian_dragon_trophy", "The Guardian Dragon"),
    LYCANITES_PONG_KONG("lycanites/pong_kong", "pong_kong_trophy", "Pong Kong"),
    LYCANITES_PRINCESS("lycanites/princess", "princess_trophy", "Princess"),
    LYCANITES_MALEVOLENT_OBSERVER("lycanites/malevolent_observer", "malevolent_observer_trophy", "Malevolent Observer"),
    LYCANITES_PRECIOUS("lycanites/precious", "precious_trophy", "Precious"),
    LYCANITES_CHAOS_SERPENT("lycanites/chaos_serpent", "chaos_serpent_trophy", "Chaos Serpent"),
    LYCANITES_NIGHT_SHADE("lycanites/night_shade", "night_shade_trophy", "Night Shade"),
    LYCANITES_BRUCE("lycanites/bruce", "bruce_trophy", "Bruce"),
    LYCANITES_THE_LOCH_NESS("lycanites/the_loch_ness", "the_loch_ness_trophy", "The Loch Ness"),
    LYCANITES_TAMATOA("lycanites/tamatoa", "tamatoa_trophy", "Tamatoa");

    /**
     * Namespaced with this mod's id, not the Lycanites one, because it is built through
     * ManisBossTrophies.id.
     */
    private final ResourceLocation bossKey;
    /**
     * Kept as a bare path with no namespace, unlike bossKey.
     */
    private final String itemId;
    /**
     * Plain English text held as given, such as "The Tyrant Dragon", not a translation key.
     */
    private final String englishName;

    BuiltInTrophy(String bossKeyPath, String itemId, String englishName) {
        this.bossKey = ManisBossTrophies.id(bossKeyPath);
        this.itemId = itemId;
        this.englishName = englishName;
    }

    public ResourceLocation bossKey() {
        return this.bossKey;
    }

    public String itemId() {
        return this.itemId;
    }

    public String englishName() {
        return this.englishName;
    }
}
