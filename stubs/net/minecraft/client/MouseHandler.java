package net.minecraft.client;

/** Stand-in for Minecraft 1.20.1's mouse handler: the host sets whether the right button is held. */
public class MouseHandler {
    public boolean rightHeld;

    public boolean m_91584_() {
        return rightHeld;
    }
}
