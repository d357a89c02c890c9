package net.minecraft.world.entity.ai.attributes;

/** Stand-in for Minecraft 1.20.1's attribute: a key for a living entity's value. */
public class Attribute {
}
