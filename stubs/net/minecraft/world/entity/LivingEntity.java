package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.phys.AABB;

/** Stand-in for Minecraft 1.20.1's living entity: health, armor, effects and attributes. */
public class LivingEntity extends Entity {
    public float health = 20;
    /**
     * In Minecraft, max health comes from the max-health attribute, not a separate field.
     */
    public float maxHealth = 20;
    public int armor;
    public final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    public final Map<Attribute, Double> attributes = new HashMap<>();

    public LivingEntity(String name, AABB box) {
        super(name, box);
    }

    public float m_21223_() {
        return health;
    }

    public float m_21233_() {
        return maxHealth;
    }

    public boolean m_21023_(MobEffect effect) {
        return effects.containsKey(effect);
    }

    public MobEffectInstance m_21124_(MobEffect effect) {
        return effects.get(effect);
    }

    public int m_21230_() {
        return armor;
    }

    /**
     * An absent attribute gives 0 here; Minecraft throws IllegalArgumentException for one the
     * entity lacks.
     */
    public double m_21133_(Attribute attribute) {
        return attributes.getOrDefault(attribute, 0.0);
    }
}
