package net.minecraft.client.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;

/** Stand-in for Minecraft 1.20.1's local player. */
public class LocalPlayer extends LivingEntity {
    public LocalPlayer(String name, AABB box) {
        super(name, box);
    }
}
