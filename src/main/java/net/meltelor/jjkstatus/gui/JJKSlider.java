/*
 * Slider that shows the prefix, its value as a whole number and the suffix, mapping its position
 * linearly between min and max.
 */
package net.meltelor.jjkstatus.gui;

import java.util.function.Consumer;

import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.network.chat.Component;

public class JJKSlider extends AbstractSliderButton {
    private final Consumer<Double> onValueChange;
    private final String prefix;
    private final String suffix;
    private final double min;
    private final double max;

    public JJKSlider(int x, int y, int width, int height, String prefix, String suffix, double min, double max, double currentValue, Consumer<Double> onValueChange) {
        // currentValue is scaled to a fraction of the range: 70 on 1..100 gives 69/99, about
        // 0.697.
        super(x, y, width, height, Component.m_237113_(prefix + (int)currentValue + suffix), (currentValue - min) / (max - min));
        this.prefix = prefix;
        this.suffix = suffix;
        this.min = min;
        this.max = max;
        this.onValueChange = onValueChange;
    }

    @Override
    protected void m_5695_() {
        double val = min + (max - min) * this.f_93577_;
        this.m_93666_(Component.m_237113_(prefix + (int)val + suffix));
    }

    @Override
    protected void m_5697_() {
        // The callback gets the unrounded double while the label truncates it, so 50.5 shows as
        // 50.
        double val = min + (max - min) * this.f_93577_;
        onValueChange.accept(val);
    }
}
