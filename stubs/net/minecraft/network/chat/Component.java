package net.minecraft.network.chat;

/** Stand-in for Minecraft 1.20.1's text component: plain text, no styles. */
public interface Component {
    String getString();

    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text);
    }
}
