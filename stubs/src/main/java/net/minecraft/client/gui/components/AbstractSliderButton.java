// Stand-in for the game's AbstractSliderButton: a click or drag sets its 0..1 value from the mouse x.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractSliderButton extends AbstractWidget {
    protected double f_93577_;

    protected AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super("slider", x, y, width, height, message);
        f_93577_ = value;
    }

    protected abstract void m_5695_();

    protected abstract void m_5697_();

    @Override
    public void onClick(double mouseX, double mouseY) {
        onDrag(mouseX, mouseY);
    }

    @Override
    public void onDrag(double mouseX, double mouseY) {
        f_93577_ = Math.max(0D, Math.min(1D, (mouseX - (x + 4)) / (width - 8)));
        m_5697_();
        m_5695_();
    }
}
