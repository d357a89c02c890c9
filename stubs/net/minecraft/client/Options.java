package net.minecraft.client;

/** Stand-in for Minecraft 1.20.1's options: the one key mapping that the mod holds down. */
public class Options {
    // Bound to the right mouse button in the game, which no key code here stands for.
    public final KeyMapping f_92095_ = new KeyMapping("key.use", -1, "key.categories.gameplay");
}
