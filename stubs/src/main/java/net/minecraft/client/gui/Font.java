// Stand-in for the game's Font: every character is 6 pixels wide and a line is 9 high.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
    public int m_92852_(Component text) {
        return text.text().length() * 6;
    }
}
