package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

/** Stand-in for Minecraft 1.20.1's screen: holds widgets, hands them the mouse; Escape closes it. */
public abstract class Screen implements Renderable, GuiEventListener {
    protected final Component f_96539_;
    protected Minecraft f_96541_;
    protected Font f_96547_;
    public int f_96543_;
    public int f_96544_;
    private final List<GuiEventListener> widgets = new ArrayList<>();
    private GuiEventListener pressed;

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    /** Run each time the screen is shown: it is built again from no widgets. */
    public void init(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96547_ = minecraft.f_91062_;
        f_96543_ = width;
        f_96544_ = height;
        m_169413_();
        m_7856_();
    }

    protected void m_7856_() {
    }

    protected <T extends GuiEventListener & Renderable> T m_142416_(T widget) {
        widgets.add(widget);
        return widget;
    }

    protected void m_169413_() {
        widgets.clear();
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        for (GuiEventListener widget : widgets) ((Renderable) widget).m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    public void m_280273_(GuiGraphics guiGraphics) {
        // Fills one flat colour over the whole screen. Minecraft's screen draws a gradient over a
        // world and a tiled texture without one.
        guiGraphics.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010);
    }

    public void m_7379_() {
        f_96541_.m_91152_(null);
    }

    public boolean m_7043_() {
        return true;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        for (GuiEventListener widget : widgets) {
            // The loop ends on the first taker, which may have rebuilt the widget list.
            if (widget.m_6375_(mouseX, mouseY, button)) {
                pressed = widget;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean m_6348_(double mouseX, double mouseY, int button) {
        pressed = null;
        for (GuiEventListener widget : widgets) {
            if (widget.m_6348_(mouseX, mouseY, button)) return true;
        }
        return false;
    }

    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        return pressed != null && pressed.m_7979_(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Escape always closes the screen here. Minecraft's screen first asks whether it should
        // close on Escape, and uses Tab and the arrow keys to move focus.
        if (keyCode != 256) return false;
        m_7379_();
        return true;
    }
}
