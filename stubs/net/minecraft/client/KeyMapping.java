package net.minecraft.client;

/** Stand-in for Minecraft 1.20.1's KeyMapping: a named key that queues presses and can be held. */
public class KeyMapping {
    public final String name;
    public final int keyCode;
    public final String category;
    private int clicks;
    private boolean down;

    public KeyMapping(String name, int keyCode, String category) {
        this.name = name;
        this.keyCode = keyCode;
        this.category = category;
    }

    /** A press of its key, queued for the game to take. */
    public void click() {
        clicks++;
    }

    public boolean m_90859_() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }

    public void m_7249_(boolean down) {
        this.down = down;
    }

    public boolean m_90857_() {
        return down;
    }
}
