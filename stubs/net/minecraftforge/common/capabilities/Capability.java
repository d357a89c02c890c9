package net.minecraftforge.common.capabilities;

/** Stand-in for Forge's Capability: a key under which an entity holds an attached value. */
public class Capability<T> {
}
