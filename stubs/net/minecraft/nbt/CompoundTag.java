/*
 * Stores only doubles, unlike Minecraft's compound of typed tags.
 */
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft 1.20.1's CompoundTag: named numbers. */
public class CompoundTag {
    private final Map<String, Double> values = new HashMap<>();

    public void putDouble(String key, double value) {
        values.put(key, value);
    }

    public double m_128459_(String key) {
        return values.getOrDefault(key, 0.0);
    }
}
