package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;

/** Stand-in for Minecraft 1.20.1's drawable element. */
public interface Renderable {
    void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick);
}
