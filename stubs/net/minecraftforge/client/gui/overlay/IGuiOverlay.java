package net.minecraftforge.client.gui.overlay;

import net.minecraft.client.gui.GuiGraphics;

/** Stand-in for Forge's HUD overlay interface. */
@FunctionalInterface
public interface IGuiOverlay {
    void render(ForgeGui gui, GuiGraphics guiGraphics, float partialTick, int screenWidth, int screenHeight);
}
