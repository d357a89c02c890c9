package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

/** Stand-in for Minecraft 1.20.1's GuiGraphics: draws nothing, but keeps each item, a line each, in order. */
public class GuiGraphics {
    public final List<String> drawn = new ArrayList<>();

    /**
     * Returns the x it was given, where GuiGraphics returns the x just past the drawn text.
     */
    public int m_280488_(Font font, String text, int x, int y, int colour) {
        drawn.add(String.format("text %d %d #%06X %s", x, y, colour, text));
        return x;
    }

    public void m_280653_(Font font, Component text, int centreX, int y, int colour) {
        m_280137_(font, text.getString(), centreX, y, colour);
    }

    public void m_280137_(Font font, String text, int centreX, int y, int colour) {
        drawn.add(String.format("centred %d %d #%06X %s", centreX, y, colour, text));
    }

    public void m_280509_(int x1, int y1, int x2, int y2, int colour) {
        drawn.add(String.format("box %d %d %d %d #%08X", x1, y1, x2, y2, colour));
    }
}
