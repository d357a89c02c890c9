package net.minecraft.client.gui;

/** Stand-in for Minecraft 1.20.1's font: the stand-in GuiGraphics draws no glyphs. */
public class Font {
}
