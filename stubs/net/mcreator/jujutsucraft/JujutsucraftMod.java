package net.mcreator.jujutsucraft;

import net.minecraftforge.network.simple.SimpleChannel;

/** Replacement for the Jujutsucraft mod's main class: its channel to the server. */
public class JujutsucraftMod {
    public static final SimpleChannel PACKET_HANDLER = new SimpleChannel();
}
