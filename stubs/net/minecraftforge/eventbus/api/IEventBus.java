package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

/** Stand-in for Forge's event bus interface; net.minecraftforge.eventbus.EventBus implements it. */
public interface IEventBus {
    /** The listener gets only events of its parameter type. */
    <T extends Event> void addListener(Consumer<T> consumer);

    /** An instance: its {@code @SubscribeEvent} methods; a Class: its static ones. */
    void register(Object target);

    /** Hands the event to every listener of its type, in the order they were added. */
    void post(Event event);
}
