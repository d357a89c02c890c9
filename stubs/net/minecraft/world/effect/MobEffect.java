package net.minecraft.world.effect;

/** Stand-in for Minecraft 1.20.1's effect: a key for an entity's effect instances. */
public class MobEffect {
}
