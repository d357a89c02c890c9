package net.minecraft.world.effect;

/** Stand-in for Minecraft 1.20.1's effect registry: the one effect the mod reads. */
public class MobEffects {
    public static final MobEffect f_19606_ = new MobEffect();
}
