package net.minecraft.client.resources.language;

/** Stand-in for Minecraft 1.20.1's language manager: the selected language code. */
public class LanguageManager {
    public String selected = "en_us";

    public String m_264236_() {
        return selected;
    }
}
