package net.mcreator.jujutsucraft.network;

/** Replacement for Jujutsucraft's reverse cursed technique key message: what the client sends. */
public record KeyReverseCursedTechniqueMessage(int type, int pressed) {
}
