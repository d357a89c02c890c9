package net.minecraftforge.eventbus.api;

/** Stand-in for Forge's event base class: no cancelling, no results. */
public class Event {
}
