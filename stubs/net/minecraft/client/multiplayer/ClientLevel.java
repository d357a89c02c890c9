/*
 * Entities are a plain public list, not Minecraft's sectioned storage.
 */
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

/** Stand-in for Minecraft 1.20.1's client world: a list of entities. */
public class ClientLevel {
    public final List<Entity> entities = new ArrayList<>();

    public List<Entity> m_6249_(Entity except, AABB box, Predicate<? super Entity> filter) {
        List<Entity> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (entity != except && entity.m_20191_().intersects(box) && filter.test(entity)) found.add(entity);
        }
        return found;
    }
}
