package net.minecraft.world.entity.ai.attributes;

/** Stand-in for Minecraft 1.20.1's attribute registry: the one attribute the mod reads. */
public class Attributes {
    public static final Attribute f_22285_ = new Attribute();
}
