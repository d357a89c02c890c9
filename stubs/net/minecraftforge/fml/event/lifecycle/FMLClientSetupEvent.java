package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

/** Stand-in for Forge's client setup event, posted on the mod bus. */
public class FMLClientSetupEvent extends Event implements IModBusEvent {
}
