/*
 * Maps a Lycanites creature to a built-in trophy using four facts: its entity type, its name, its
 * subspecies index and its variant index. The definition list is built once when the class loads,
 * and every entity id in it falls in the "lycanitesmobs" namespace. resolve trims the name and
 * returns the first definition whose four fields all equal the inputs. Some entries share an
 * entity path, such as "astaroth" with subspecies 0 and with subspecies 1. So the name and the
 * indices pick the trophy, not the entity type alone.
 */
package com.valvoza.manisbosstrophies.integration.lycanites;

import com.valvoza.manisbosstrophies.data.BuiltInTrophy;

import java.util.List;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;

public final class LycanitesBossCatalog {
    private static final String LYCANITES = "lycanitesmobs";

    /**
     * List.of gives an unmodifiable list, so definitions() can return it directly. The list keeps
     * declaration order, so if two entries ever matched the same input, the earlier one would be
     * returned.
     */
    private static final List<LycanitesBossDefinition> DEFINITIONS = List.of(
            entry(BuiltInTrophy.LYCANITES_EXPERIMENT_69R, "wraamon", "Experiment 69R", 0, 1),
            entry(BuiltInTrophy.LYCANITES_ARACHNOTRON, "astaroth", "Arachnotron", 0, 0),
            entry(BuiltInTrophy.LYCANITES_ANARCHICAL_HOUND, "chupacabra", "Anarchical Hound", 0, 3),
            entry(BuiltInTrophy.LYCANITES_ASAKKU, "astaroth", "Asakku", 1, 0),
            entry(BuiltInTrophy.LYCANITES_MANTLE_GORGER, "umibas", "Mantle Gorger", 0, 0),
            entry(BuiltInTrophy.LYCANITES_MOLTEN_TITAN, "cherufe", "Molten Titan", 0, 3),
            entry(BuiltInTrophy.LYCANITES_PRIME_LAVA_SOUL, "volcan", "Prime Lava Soul", 0, 1),
            entry(BuiltInTrophy.LYCANITES_THE_TYRANT_DRAGON, "ignibus", "The Tyrant Dragon", 0, 1),
            entry(BuiltInTrophy.LYCANITES_BARON_OF_HELL, "behemophet", "Baron of Hell", 0, 0),
            entry(BuiltInTrophy.LYCANITES_GLUTTONY, "kathoga", "Gluttony", 0, 2),
            entry(BuiltInTrophy.LYCANITES_PAIN_ELEMENTAL, "malwrath", "Pain Elemental", 0, 3),
            entry(BuiltInTrophy.LYCANITES_AZAZEL, "apollyon", "Azazel", 0, 3),
            entry(BuiltInTrophy.LYCANITES_GILDED_GREATWORM, "crusk", "Gilded Greatworm", 0, 1),
            entry(BuiltInTrophy.LYCANITES_CRYPT_EXECUTIONER, "clink", "Crypt Executioner", 0, 0),
            entry(BuiltInTrophy.LYCANITES_THE_GUARDIAN_DRAGON, "zoataur", "The Guardian Dragon", 0, 1),
            entry(BuiltInTrophy.LYCANITES_PONG_KONG, "conba", "Pong Kong", 0, 1),
            entry(BuiltInTrophy.LYCANITES_PRINCESS, "jabberwock", "Princess", 0, 1),
            entry(BuiltInTrophy.LYCANITES_MALEVOLENT_OBSERVER, "naxiris", "Malevolent Observer", 0, 2),
            entry(BuiltInTrophy.LYCANITES_PRECIOUS, "gnekk", "Precious", 0, 1),
            entry(BuiltInTrophy.LYCANITES_CHAOS_SERPENT, "shade", "Chaos Serpent", 0, 1),
            entry(BuiltInTrophy.LYCANITES_NIGHT_SHADE, "grue", "Night Shade", 0, 3),
            entry(BuiltInTrophy.LYCANITES_BRUCE, "roa", "Bruce", 0, 1),
            entry(BuiltInTrophy.LYCANITES_THE_LOCH_NESS, "thresher", "The Loch Ness", 0, 1),
            entry(BuiltInTrophy.LYCANITES_TAMATOA, "herma", "Tamatoa", 0, 2)
    );

    private LycanitesBossCatalog() {
    }

    /**
     * A null name becomes "", and every entry has a non-empty tag, so a null name never matches. A
     * null id never matches either, because matches calls equals on the stored id. For example,
     * ("lycanitesmobs:astaroth", " Asakku ", 1, 0) is trimmed to "Asakku". It skips Arachnotron,
     * whose name and subspecies differ, and returns the Asakku entry.
     */
    public static Optional<LycanitesBossDefinition> resolve(ResourceLocation entityTypeId, String mobNameTag, int subspecies, int variant) {
        String normalizedName = mobNameTag == null ? "" : mobNameTag.trim();
        for (LycanitesBossDefinition definition : DEFINITIONS) {
            if (definition.matches(entityTypeId, normalizedName, subspecies, variant)) {
                return Optional.of(definition);
            }
        }
        return Optional.empty();
    }

    public static List<LycanitesBossDefinition> definitions() {
        return DEFINITIONS;
    }

    /**
     * Expands the short path into a full id such as "lycanitesmobs:cherufe", so the table lists
     * only paths.
     */
    private static LycanitesBossDefinition entry(BuiltInTrophy trophy, String entityPath, String mobNameTag, int subspecies, int variant) {
        return new LycanitesBossDefinition(trophy, new ResourceLocation(LYCANITES, entityPath), mobNameTag, subspecies, variant);
    }
}
