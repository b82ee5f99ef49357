// Host stand-in for Minecraft 1.20.1's Component: literal or translatable text; Serializer gives it a JSON form.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.ChatFormatting;

public interface Component {
    String getString();

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, null);
    }

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(null, key);
    }

    /** JSON such as {"translate":"key","color":"GRAY"} or {"text":"..."}. */
    final class Serializer {
        private Serializer() {
        }

        public static String m_130703_(Component component) {
            MutableComponent text = (MutableComponent) component;
            JsonObject json = new JsonObject();
            json.addProperty(text.key == null ? "text" : "translate", text.key == null ? text.text : text.key);
            if (text.style != null) {
                // Writes the constant name such as GRAY; Minecraft writes lowercase names such as
                // gray, which the reader below rejects.
                json.addProperty("color", text.style.name());
            }
            return json.toString();
        }

        public static MutableComponent m_130701_(String json) {
            JsonObject object = JsonParser.parseString(json).getAsJsonObject();
            MutableComponent text = object.has("translate") ? m_237115_(object.get("translate").getAsString())
                    : m_237113_(object.get("text").getAsString());
            return object.has("color") ? text.m_130940_(ChatFormatting.valueOf(object.get("color").getAsString())) : text;
        }
    }
}
