package net.minecraftforge.client.gui.overlay;

/** Stand-in for Forge's in-game GUI, handed to overlays; the mod reads nothing of it. */
public class ForgeGui {
}
