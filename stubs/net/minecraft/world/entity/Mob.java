package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;

/** Stand-in for Minecraft 1.20.1's mob: a living entity with a target. */
public class Mob extends LivingEntity {
    public LivingEntity target;

    public Mob(String name, AABB box) {
        super(name, box);
    }

    public LivingEntity m_5448_() {
        return target;
    }
}
