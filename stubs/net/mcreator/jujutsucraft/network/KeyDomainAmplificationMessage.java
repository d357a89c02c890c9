package net.mcreator.jujutsucraft.network;

/** Replacement for Jujutsucraft's domain amplification key message: what the client sends. */
public record KeyDomainAmplificationMessage(int type, int pressed) {
}
