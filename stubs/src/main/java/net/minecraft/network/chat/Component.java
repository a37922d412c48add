// Stand-in for the game's Component: text that is literal or translated.
package net.minecraft.network.chat;

public interface Component {
    /** The plain text a player reads. */
    String text();

    Style style();

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, null);
    }

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(null, key);
    }

    static MutableComponent m_237110_(String key, Object... arguments) {
        return new MutableComponent(null, key, arguments);
    }

    static MutableComponent m_237119_() {
        return m_237113_("");
    }
}
