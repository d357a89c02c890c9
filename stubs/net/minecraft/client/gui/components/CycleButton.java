package net.minecraft.client.gui.components;

import java.util.List;
import java.util.function.Function;

import net.minecraft.network.chat.Component;

/** Stand-in for Minecraft 1.20.1's cycle button: each click moves to the next value, after the last the first. */
public class CycleButton<T> extends AbstractWidget {
    private final Component caption;
    private final Function<T, Component> valueText;
    private final List<T> values;
    private final OnValueChange<T> onValueChange;
    private int index;

    private CycleButton(int x, int y, int width, int height, Component caption, Builder<T> builder, OnValueChange<T> onValueChange) {
        super(x, y, width, height, caption);
        this.caption = caption;
        this.valueText = builder.valueText;
        this.values = builder.values;
        this.onValueChange = onValueChange;
        this.index = Math.max(0, values.indexOf(builder.initial));
        relabel();
    }

    public static Builder<Boolean> m_168916_(boolean initial) {
        // ON and OFF are fixed text here, where Minecraft uses its translated option texts.
        return new Builder<Boolean>(on -> Component.m_237113_(on ? "ON" : "OFF")).m_168961_(true, false).m_168948_(initial);
    }

    public static <T> Builder<T> m_168894_(Function<T, Component> valueText) {
        return new Builder<>(valueText);
    }

    private void relabel() {
        m_93666_(Component.m_237113_(caption.getString() + ": " + valueText.apply(values.get(index)).getString()));
    }

    @Override
    protected void onClick(double mouseX) {
        // Always steps forward; Minecraft's cycle button steps back while Shift is held.
        index = (index + 1) % values.size();
        relabel();
        onValueChange.onValueChange(this, values.get(index));
    }

    public interface OnValueChange<T> {
        void onValueChange(CycleButton<T> button, T value);
    }

    public static class Builder<T> {
        private final Function<T, Component> valueText;
        private List<T> values = List.of();
        private T initial;

        public Builder(Function<T, Component> valueText) {
            this.valueText = valueText;
        }

        @SafeVarargs
        public final Builder<T> m_168961_(T... values) {
            this.values = List.of(values);
            return this;
        }

        public Builder<T> m_168948_(T initial) {
            this.initial = initial;
            return this;
        }

        public CycleButton<T> m_168936_(int x, int y, int width, int height, Component caption, OnValueChange<T> onValueChange) {
            return new CycleButton<>(x, y, width, height, caption, this, onValueChange);
        }
    }
}
