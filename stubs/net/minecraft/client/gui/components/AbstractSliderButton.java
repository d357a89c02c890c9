package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

/** Stand-in for Minecraft 1.20.1's slider: a click or drag sets the value (0 to 1) from the mouse's place across it. */
public abstract class AbstractSliderButton extends AbstractWidget {
    protected double f_93577_;

    public AbstractSliderButton(int x, int y, int width, int height, Component message, double value) {
        super(x, y, width, height, message);
        this.f_93577_ = value;
    }

    protected abstract void m_5695_();

    protected abstract void m_5697_();

    @Override
    protected void onClick(double mouseX) {
        f_93577_ = Math.min(1.0, Math.max(0.0, (mouseX - x) / width));
        m_5697_();
        m_5695_();
    }

    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        onClick(mouseX);
        return true;
    }
}
