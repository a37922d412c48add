// Stand-in for the game's MutableComponent. Translations come from the en_us.json of each loaded mod.
package net.minecraft.network.chat;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.UnaryOperator;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import net.minecraftforge.fml.ModList;

public class MutableComponent implements Component {
    private static Map<String, String> language;

    private final String literal;
    private final String key;
    private final Object[] arguments;
    private Style style = Style.EMPTY;

    MutableComponent(String literal, String key, Object... arguments) {
        this.literal = literal;
        this.key = key;
        this.arguments = arguments;
    }

    public MutableComponent m_130938_(UnaryOperator<Style> change) {
        style = change.apply(style);
        return this;
    }

    @Override
    public String text() {
        return literal != null ? literal : String.format(language().getOrDefault(key, key), arguments);
    }

    @Override
    public Style style() { return style; }

    /**
     * The map is built on first use and then kept, whereas the game rebuilds its language on each
     * resource reload.
     */
    private static Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            for (String mod : ModList.get().ids()) {
                InputStream file = MutableComponent.class.getResourceAsStream("/assets/" + mod + "/lang/en_us.json");
                if (file == null) {
                    continue;
                }
                try (Reader reader = new InputStreamReader(file, StandardCharsets.UTF_8)) {
                    language.putAll(new Gson().fromJson(reader, new TypeToken<Map<String, String>>() {}.getType()));
                } catch (IOException exception) {
                    throw new UncheckedIOException(exception);
                }
            }
        }
        return language;
    }
}
