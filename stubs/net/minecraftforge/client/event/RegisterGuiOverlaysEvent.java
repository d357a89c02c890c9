package net.minecraftforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

/** Stand-in for Forge's RegisterGuiOverlaysEvent: overlays by id, drawn in this order each frame. */
public class RegisterGuiOverlaysEvent extends Event implements IModBusEvent {
    public final Map<String, IGuiOverlay> overlays = new LinkedHashMap<>();

    public void registerAboveAll(String id, IGuiOverlay overlay) {
        overlays.put(id, overlay);
    }
}
