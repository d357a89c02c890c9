/*
 * On the start phase of every fifth client tick, the handler looks for threats near the local
 * player: any projectile, or a mob whose target is the player. It does this separately for the
 * guard radius and for the domain-amplification radius, and acts only after both flags are set.
 * Guard is handled by holding or releasing a key mapping. Domain amplification and reverse cursed
 * technique are handled by sending the jujutsucraft key messages to the server, with the reverse
 * technique toggled on and off between two health percentages.
 */
package net.meltelor.jjkstatus.client.event;

import java.util.List;

import net.meltelor.jjkstatus.config.JJKClientSettings;
import net.mcreator.jujutsucraft.JujutsucraftMod;
import net.mcreator.jujutsucraft.init.JujutsucraftModMobEffects;
import net.mcreator.jujutsucraft.network.KeyDomainAmplificationMessage;
import net.mcreator.jujutsucraft.network.KeyReverseCursedTechniqueMessage;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class JJKAutoGuard {

    /**
     * Shared static counter. It only advances when a player and level exist, so the five-tick
     * cadence pauses while no world is loaded.
     */
    private static int tickCounter = 0;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // 每5tick执行一次
        if (event.phase != TickEvent.Phase.START) return;
        
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        // Client ticks also fire on menus with no world loaded, so every check below needs both
        // the player and the level.
        if (player == null || mc.f_91073_ == null) return;

        tickCounter++;
        // For example, counters 5, 10 and 15 pass and the four ticks in between return early, so
        // at 20 ticks per second the scan runs four times a second.
        if (tickCounter % 5 != 0) return;

        boolean guardThreat = false;
        boolean domainAmpThreat = false;

        // 检查自动防御 (Guard)
        if (JJKClientSettings.autoGuard.get()) {
            double r = JJKClientSettings.autoGuardRadius.get();
            // The query area is a box, not a sphere, so the radius is measured along each axis and
            // a corner entity can be farther away than r.
            AABB box = player.m_20191_().m_82400_(r);
            
            // 识别逻辑：
            // 1. 范围内的弹射物 (Projectile)
            // 2. 以玩家为目标的生物 (Mob)
            List<Entity> entities = mc.f_91073_.m_6249_(
                player, 
                box, 
                e -> e instanceof Projectile || 
                     (e instanceof Mob mob && mob.m_5448_() == player)
            );
            // One matching entity is enough to raise the flag; neither the number of entities nor
            // their distance is used.
            if (!entities.isEmpty()) guardThreat = true;
        }

        // 检查领域增幅 (Domain Amplification)
        if (JJKClientSettings.autoDomainAmp.get()) {
            double r = JJKClientSettings.autoDomainAmpRadius.get();
            AABB box = player.m_20191_().m_82400_(r);
            
            // This is the same filter as the guard scan but with its own radius, so the two
            // features can react at different distances.
            List<Entity> entities = mc.f_91073_.m_6249_(
                player, 
                box, 
                e -> e instanceof Projectile || 
                     (e instanceof Mob mob && mob.m_5448_() == player)
            );
            if (!entities.isEmpty()) domainAmpThreat = true;
        }

        // 执行防御动作
        if (JJKClientSettings.autoGuard.get()) {
            if (guardThreat) {
                // The mapping is set to pressed rather than clicked, and it is set again on every
                // fifth tick for as long as a threat stays in range.
                mc.f_91066_.f_92095_.m_7249_(true);
            } else if (mc.f_91066_.f_92095_.m_90857_() && !mc.f_91067_.m_91584_()) {
                // 没有威胁时释放按键
                mc.f_91066_.f_92095_.m_7249_(false);
            }
        }

        if (JJKClientSettings.autoDomainAmp.get()) {
            boolean hasDA = player.m_21023_(JujutsucraftModMobEffects.DOMAIN_AMPLIFICATION.get());
            // The message is sent only while the effect is missing on the client. It repeats every
            // fifth tick until the effect shows up, and is not sent while the effect runs.
            if (domainAmpThreat && !hasDA) {
                JujutsucraftMod.PACKET_HANDLER.sendToServer(new KeyDomainAmplificationMessage(0, 0));
            }
        }

        // 自动RCT逻辑
        if (JJKClientSettings.autoReverseCursed.get()) {
            // The settings are percentages. For example, start 30 and stop 90 become 0.3 and 0.9
            // here.
            float startHp = JJKClientSettings.autoRctStartHp.get() / 100.0f;
            float stopHp = JJKClientSettings.autoRctStopHp.get() / 100.0f;
            boolean hasRCT = player.m_21023_(JujutsucraftModMobEffects.REVERSE_CURSED_TECHNIQUE.get());
            float hpPerc = player.m_21223_() / player.m_21233_();
            // The same message both starts and stops the technique. With 20 max health, 5 health
            // (0.25) and no effect sends it to start; 18 health (0.9) with the effect active sends
            // it to stop; anything in between sends nothing.
            if (hpPerc <= startHp && !hasRCT) JujutsucraftMod.PACKET_HANDLER.sendToServer(new KeyReverseCursedTechniqueMessage(0, 0));
            else if (hpPerc >= stopHp && hasRCT) JujutsucraftMod.PACKET_HANDLER.sendToServer(new KeyReverseCursedTechniqueMessage(0, 0));
        }
    }
}
