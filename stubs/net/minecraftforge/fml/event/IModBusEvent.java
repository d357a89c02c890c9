package net.minecraftforge.fml.event;

/** Stand-in for Forge's IModBusEvent: marks an event that is posted on a mod's bus only. */
public interface IModBusEvent {
}
