// Host stand-in for Minecraft 1.20.1's MutableComponent: a styled text; a translatable one reads the en_us.json of
// its key's namespace (assets/<namespace>/lang/en_us.json on the classpath), else shows the key.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private static final Map<String, JsonObject> LANGUAGES = new ConcurrentHashMap<>();

    final String text;
    final String key;
    ChatFormatting style;

    MutableComponent(String text, String key) {
        this.text = text;
        this.key = key;
    }

    public MutableComponent m_130940_(ChatFormatting style) {
        this.style = style;
        return this;
    }

    @Override
    public String getString() {
        if (this.key == null) {
            return this.text;
        }
        String[] parts = this.key.split("\\.");
        // Only the en_us file named by the key's second dot-separated part (minecraft if none) is
        // searched, unlike Minecraft, which merges every loaded language file into one table.
        JsonObject language = LANGUAGES.computeIfAbsent(parts.length > 1 ? parts[1] : "minecraft", MutableComponent::load);
        return language.has(this.key) ? language.get(this.key).getAsString() : this.key;
    }

    private static JsonObject load(String namespace) {
        try (InputStream in = MutableComponent.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
            return in == null ? new JsonObject()
                    : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }

    @Override
    public String toString() {
        return getString();
    }
}
