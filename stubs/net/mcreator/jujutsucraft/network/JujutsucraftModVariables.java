package net.mcreator.jujutsucraft.network;

import net.minecraftforge.common.capabilities.Capability;

/** Replacement for Jujutsucraft's player variables: the fields the mod reads, attached to the player. */
public class JujutsucraftModVariables {
    public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = new Capability<>();

    public static class PlayerVariables {
        public String PlayerSelectCurseTechniqueName = "";
        public String OVERLAY1 = "";
        public double PlayerCursePower;
        public double PlayerCursePowerMAX;
        public double PlayerCursePowerChange;
        public double PlayerCurseTechnique;
        public double PlayerCurseTechnique2;
    }
}
