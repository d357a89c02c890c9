/*
 * Names are fixed literals, and the side passed to capabilities is ignored.
 */
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

/** Stand-in for Minecraft 1.20.1's entity: a box, a name, persistent data and attached capabilities. */
public class Entity {
    private final AABB box;
    private final Component name;
    private final CompoundTag persistentData = new CompoundTag();
    public final Map<Capability<?>, Object> capabilities = new HashMap<>();

    public Entity(String name, AABB box) {
        this.name = Component.m_237113_(name);
        this.box = box;
    }

    public AABB m_20191_() {
        return box;
    }

    /**
     * Minecraft returns a custom name when one is set, else the type's name; here it is always the
     * constructor's text.
     */
    public Component m_7755_() {
        return name;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    /**
     * In Forge, attached providers receive the side and may answer differently per side.
     */
    @SuppressWarnings("unchecked")
    public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) {
        return LazyOptional.ofNullable((T) capabilities.get(capability));
    }
}
