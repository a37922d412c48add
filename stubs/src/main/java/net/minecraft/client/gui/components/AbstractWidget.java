// Stand-in for the game's AbstractWidget: bounds and a message; drawn as a line of text.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    private final String kind;
    protected final int x;
    protected final int y;
    protected final int width;
    protected final int height;
    private Component message;

    protected AbstractWidget(String kind, int x, int y, int width, int height, Component message) {
        this.kind = kind;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void m_93666_(Component message) {
        this.message = message;
    }

    /**
     * Bounds only here; the game's widget also requires it to be active and visible.
     */
    public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    public void onClick(double mouseX, double mouseY) {}

    public void onDrag(double mouseX, double mouseY) {}

    protected String shownText() {
        return message.text();
    }

    public void render() {
        System.out.printf("%s \"%s\" at %d,%d size %dx%d%n", kind, shownText(), x, y, width, height);
    }
}
