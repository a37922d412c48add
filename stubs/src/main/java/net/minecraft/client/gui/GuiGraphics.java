// Stand-in for the game's GuiGraphics: prints each draw as a line, where it lands after the pose.
package net.minecraft.client.gui;

import java.util.Locale;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    private final PoseStack pose = new PoseStack();

    public PoseStack m_280168_() { return pose; }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        // As the game's font does, a colour given without alpha is drawn opaque.
        if ((color & 0xFC000000) == 0) {
            color |= 0xFF000000;
        }
        System.out.printf(Locale.ROOT, "text \"%s\" at %s scale %.2f color %08X %s font %s%n", text.text(), point(x, y), pose.scale(),
                color, shadow ? "shadow" : "no shadow", text.style().font());
        return x + font.m_92852_(text);
    }

    public void m_280653_(Font font, Component text, int centerX, int y, int color) {
        m_280614_(font, text, centerX - font.m_92852_(text) / 2, y, color, true);
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        System.out.printf(Locale.ROOT, "fill %s to %s color %08X%n", point(x1, y1), point(x2, y2), color);
    }

    private String point(int x, int y) {
        return String.format(Locale.ROOT, "%.1f,%.1f", pose.screenX(x), pose.screenY(y));
    }
}
