/*
 * Each effect is its own new MobEffect, present at class load, unlike Forge's RegistryObject,
 * which is filled only by registration.
 */
package net.mcreator.jujutsucraft.init;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.RegistryObject;

/** Replacement for Jujutsucraft's effect registry: the effects the mod reads. */
public class JujutsucraftModMobEffects {
    public static final RegistryObject<MobEffect> DOMAIN_AMPLIFICATION = effect();
    public static final RegistryObject<MobEffect> SIMPLE_DOMAIN = effect();
    public static final RegistryObject<MobEffect> COOLDOWN_TIME_SIMPLE_DOMAIN = effect();
    public static final RegistryObject<MobEffect> GUARD = effect();
    public static final RegistryObject<MobEffect> COOLDOWN_TIME_GUARD = effect();
    public static final RegistryObject<MobEffect> CURSED_TECHNIQUE = effect();
    public static final RegistryObject<MobEffect> ZONE = effect();
    public static final RegistryObject<MobEffect> DEEP_CONCENTRATION = effect();
    public static final RegistryObject<MobEffect> SPECIAL = effect();
    public static final RegistryObject<MobEffect> REVERSE_CURSED_TECHNIQUE = effect();

    private static RegistryObject<MobEffect> effect() {
        return new RegistryObject<>(new MobEffect());
    }
}
