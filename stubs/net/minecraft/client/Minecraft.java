package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.language.LanguageManager;
import net.minecraft.world.entity.Entity;

/** Stand-in for Minecraft 1.20.1's client, built by the stand-in launcher: state only, no game. */
public class Minecraft {
    private static Minecraft instance;
    public LocalPlayer f_91074_;
    public ClientLevel f_91073_;
    public final Options f_91066_ = new Options();
    public final MouseHandler f_91067_ = new MouseHandler();
    public final Font f_91062_ = new Font();
    public Entity f_91076_;
    private final LanguageManager languageManager = new LanguageManager();
    /** The screen shown, or null while the game is. */
    public Screen screen;
    public final int guiWidth;
    public final int guiHeight;

    public Minecraft(int guiWidth, int guiHeight) {
        this.guiWidth = guiWidth;
        this.guiHeight = guiHeight;
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public LanguageManager m_91102_() {
        return languageManager;
    }

    /**
     * This stub only swaps the field and calls init. Minecraft first tells the old screen it is
     * removed, and opens the title screen when null is passed with no world.
     */
    public void m_91152_(Screen newScreen) {
        screen = newScreen;
        if (newScreen != null) newScreen.init(this, guiWidth, guiHeight);
    }
}
