package net.minecraft.world.effect;

/** Stand-in for Minecraft 1.20.1's effect instance: its amplifier (0 is level I) and ticks left. */
public class MobEffectInstance {
    private final int duration;
    private final int amplifier;

    public MobEffectInstance(int duration, int amplifier) {
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public int m_19564_() {
        return amplifier;
    }

    public int m_19557_() {
        return duration;
    }
}
