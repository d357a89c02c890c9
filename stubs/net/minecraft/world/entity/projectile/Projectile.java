package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

/** Stand-in for Minecraft 1.20.1's projectile. */
public class Projectile extends Entity {
    /**
     * Takes a name and box, not Minecraft's entity type and level.
     */
    public Projectile(String name, AABB box) {
        super(name, box);
    }
}
