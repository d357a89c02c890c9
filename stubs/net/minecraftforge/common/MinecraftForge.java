package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.IModBusEvent;

/** Stand-in for Forge's MinecraftForge: holds the game's event bus, which refuses mod-bus events. */
public class MinecraftForge {
    public static final IEventBus EVENT_BUS = new EventBus(type -> {
        if (IModBusEvent.class.isAssignableFrom(type)) {
            throw new IllegalArgumentException("IModBusEvent events are not allowed on the common Forge event bus: " + type.getName());
        }
    });
}
