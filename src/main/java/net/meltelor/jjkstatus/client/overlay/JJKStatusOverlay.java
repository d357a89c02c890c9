/*
 * Draws a vertical stack of HUD text lines starting at the configured position. Each section has
 * its own setting: target health, effective health, black flash chance, three effect statuses,
 * technique availability, the selected technique name and a cursed energy forecast. Every drawn
 * line moves the cursor down 11 pixels, so hidden sections leave no gap. Player variables come
 * from a capability that may be absent, and sections that need it either fall back or are skipped.
 * The singleton keeps the energy samples between frames to estimate a recovery rate.
 */
package net.meltelor.jjkstatus.client.overlay;

import net.meltelor.jjkstatus.config.JJKClientSettings;
import net.meltelor.jjkstatus.util.JJKLang;
import net.mcreator.jujutsucraft.init.JujutsucraftModMobEffects;
import net.mcreator.jujutsucraft.network.JujutsucraftModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.common.util.LazyOptional;

public class JJKStatusOverlay implements IGuiOverlay {

    public static final JJKStatusOverlay INSTANCE = new JJKStatusOverlay();

    private static final int COLOR_GREEN = 0x55FF55;
    private static final int COLOR_YELLOW = 0xFFFF55;
    private static final int COLOR_RED = 0xFF5555;
    private static final int COLOR_WHITE = 0xFFFFFF;
    private static final int COLOR_AQUA = 0x55FFFF;
    private static final int COLOR_GOLD = 0xFFAA00;

    /**
     * A lastPower below zero means no sample has been taken yet. powerRatePerSecond is a smoothed
     * energy change per second, and it keeps its value between samples.
     */
    private long lastPowerTime = 0;
    private double lastPower = -1;
    private double powerRatePerSecond = 0;

    private JJKStatusOverlay() {}

    @Override
    public void render(ForgeGui gui, GuiGraphics guiGraphics, float partialTick, int width, int height) {
        // The master setting is checked first, so nothing is drawn and no energy sample is taken
        // while the overlay is off.
        if (!JJKClientSettings.showOverlay.get()) return;
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null) return;

        int x = JJKClientSettings.hudX.get();
        int y = JJKClientSettings.hudY.get();
        renderStatusLines(guiGraphics, mc.f_91062_, player, x, y);
    }

    private void renderStatusLines(GuiGraphics guiGraphics, Font font, LocalPlayer player, int x, int y) {
        int lineHeight = 11;
        int currentY = y;

        LazyOptional<JujutsucraftModVariables.PlayerVariables> varsOpt =
                player.getCapability(JujutsucraftModVariables.PLAYER_VARIABLES_CAPABILITY, null);
        // When the capability is missing, vars is null. The black flash chance then reads 0, the
        // technique name falls back to the "none" text, and the energy section is skipped.
        JujutsucraftModVariables.PlayerVariables vars = varsOpt.orElse(null);

        // 0. 目标状态 (准星所指生物血量)
        if (JJKClientSettings.showTargetInfo.get() && Minecraft.m_91087_().f_91076_ instanceof LivingEntity target) {
            String targetName = target.m_7755_().getString();
            float targetHealth = target.m_21223_();
            float targetMaxHealth = target.m_21233_();
            
            // The localized hp pattern receives two floats, current and max health, so it has to
            // contain two float-compatible format specifiers.
            String targetText = JJKLang.get("hud.target") + targetName + String.format(JJKLang.get("hud.target.hp"), targetHealth, targetMaxHealth);
            guiGraphics.m_280488_(font, targetText, x, currentY, COLOR_RED);
            currentY += lineHeight;
        }

        // 1. 有效血量 (EHP)
        if (JJKClientSettings.showEhp.get()) {
            // The multiplier is the fraction of damage that still gets through, and effective
            // health is health divided by it. For example, domain amplification (0.75) plus
            // Resistance I (0.8) gives 0.6, so 20 max health shows as 33.
            double ehp = player.m_21233_();
            double multiplier = 1.0;
            if (player.m_21023_(JujutsucraftModMobEffects.DOMAIN_AMPLIFICATION.get())) multiplier *= 0.75;
            if (player.m_21023_(JujutsucraftModMobEffects.SIMPLE_DOMAIN.get())) multiplier *= 0.9;
            // 粗略减伤：抗性提升
            if (player.m_21023_(MobEffects.f_19606_)) {
                int lvl = player.m_21124_(MobEffects.f_19606_).m_19564_() + 1;
                // Each Resistance level removes 20 percent, clamped at zero. Level 5 or above
                // makes the multiplier 0 and the line shows infinity.
                multiplier *= Math.max(0, 1.0 - (lvl * 0.2));
            }
            // 粗略减伤：护甲
            float armor = player.m_21230_();
            if (armor > 0) {
                float toughness = (float)player.m_21133_(Attributes.f_22285_);
                float divisor = 2.0F + (toughness / 4.0F);
                // Here 10 takes the place of the incoming damage in the armor formula, so the
                // result is for a 10-point hit. With armor 20 and toughness 8, the divisor is 4,
                // the reduced armor is max(4, 17.5) = 17.5, and the multiplier is 1 - 17.5/25 =
                // 0.3.
                float reducedArmor = Math.max(armor / 5.0F, armor - (10.0F / divisor));
                float armorMultiplier = 1.0F - Math.min(20.0F, reducedArmor) / 25.0F;
                multiplier *= armorMultiplier;
            }

            double maxEhp = player.m_21233_() / multiplier;
            double curEhp = player.m_21223_() / multiplier;
            // The zero check comes first because dividing by a zero multiplier above yields
            // infinity. The %.0f pattern rounds to whole points.
            String ehpText = multiplier <= 0.0 ? "EHP: ∞ / ∞" : "EHP: " + String.format("%.0f / %.0f", curEhp, maxEhp);
            guiGraphics.m_280488_(font, ehpText, x, currentY, COLOR_GREEN); 
            currentY += lineHeight;
        }

        // 2. 黑闪概率
        if (JJKClientSettings.showBlackFlashProb.get()) {
            double prob = calculateBlackFlashProb(player, vars);
            String probText = JJKLang.get("hud.black_flash_prob") + String.format("%.2f%%", prob);
            // At 50 percent or above the text is red, from 10 up to that it is gold, and below 10
            // (for example 9.99) it is white.
            int probColor = prob >= 50 ? COLOR_RED : (prob >= 10 ? COLOR_GOLD : COLOR_WHITE);
            guiGraphics.m_280488_(font, probText, x, currentY, probColor);
            currentY += lineHeight;
        }

        // 3. Buff/Debuff状态
        if (JJKClientSettings.showBuffStatus.get()) {
            // Each call draws exactly one line and returns the next y. Domain amplification passes
            // no cooldown effect, so it can only show active or inactive.
            currentY = drawEffectStatus(guiGraphics, font, player, x, currentY, lineHeight, JJKLang.get("hud.domain_amp"), JujutsucraftModMobEffects.DOMAIN_AMPLIFICATION.get(), null);
            currentY = drawEffectStatus(guiGraphics, font, player, x, currentY, lineHeight, JJKLang.get("hud.simple_domain"), JujutsucraftModMobEffects.SIMPLE_DOMAIN.get(), JujutsucraftModMobEffects.COOLDOWN_TIME_SIMPLE_DOMAIN.get());
            currentY = drawEffectStatus(guiGraphics, font, player, x, currentY, lineHeight, JJKLang.get("hud.guard"), JujutsucraftModMobEffects.GUARD.get(), JujutsucraftModMobEffects.COOLDOWN_TIME_GUARD.get());
        }

        // 4. 术式状态
        if (JJKClientSettings.showTechniqueStatus.get()) {
            String label = JJKLang.get("hud.technique.label");
            if (player.m_21023_(JujutsucraftModMobEffects.CURSED_TECHNIQUE.get())) {
                guiGraphics.m_280488_(font, label + JJKLang.get("hud.technique.unavailable"), x, currentY, COLOR_RED);
            } else {
                guiGraphics.m_280488_(font, label + JJKLang.get("hud.technique.available"), x, currentY, COLOR_GREEN);
            }
            currentY += lineHeight;
        }

        // 5. 当前选中术式 (Selected Technique Name)
        String techniqueName = "";
        // The selected technique name wins, then OVERLAY1, then the localized "none" text. The
        // name is worked out even when its line is hidden.
        if (vars != null && vars.PlayerSelectCurseTechniqueName != null && !vars.PlayerSelectCurseTechniqueName.isEmpty()) {
            techniqueName = vars.PlayerSelectCurseTechniqueName;
        } else if (vars != null && vars.OVERLAY1 != null && !vars.OVERLAY1.isEmpty()) {
            techniqueName = vars.OVERLAY1;
        }
        if (techniqueName.isEmpty()) techniqueName = JJKLang.get("hud.selected_technique.none");
        if (JJKClientSettings.showSelectedTechnique.get()) {
            guiGraphics.m_280488_(font, JJKLang.get("hud.selected_technique") + techniqueName, x, currentY, COLOR_AQUA);
            currentY += lineHeight;
        }

        // 6. 咒力净回复预测 (Net Recovery Rate)
        if (JJKClientSettings.showCursedEnergyEstimate.get() && vars != null) {
            double currentPower = vars.PlayerCursePower;
            double maxPower = vars.PlayerCursePowerMAX;
            
            long currentTime = System.currentTimeMillis();
            
            // The first sample only records a baseline. The rate keeps its earlier value, which is
            // 0 on the first run.
            if (lastPower < 0) {
                lastPower = currentPower;
                lastPowerTime = currentTime;
            } else {
                long elapsed = currentTime - lastPowerTime;
                // 每秒采样一次以获得净回复速度
                if (elapsed >= 1000) {
                    // Samples come from wall-clock time and only while this section renders, so
                    // after the section has been hidden the next difference is averaged over the
                    // whole gap.
                    double diff = currentPower - lastPower;
                    double rate = diff / (elapsed / 1000.0);
                    
                    // 平滑速度计算
                    if (diff > 0) {
                        // 咒力增加：更新回复速度
                        powerRatePerSecond = (powerRatePerSecond * 0.7) + (rate * 0.3);
                    } else if (diff < -5.0) {
                        // 咒力显著减少：更新消耗速度
                        powerRatePerSecond = rate;
                    } else if (diff == 0 && currentPower < maxPower) {
                        // 咒力未增加也未消耗
                        powerRatePerSecond = 0;
                    }
                    
                    // The baseline moves only after a full sample of at least one second, so
                    // frames in between compare against the same starting point.
                    lastPower = currentPower;
                    lastPowerTime = currentTime;
                }
            }
            
            // The checks run in order: full, then recovering, then draining, then stopped. While
            // recovering, a deficit of 50 at 5 per second estimates 10 seconds, and estimates
            // above 9999 seconds show the generic recovering text instead.
            if (currentPower >= maxPower) {
                guiGraphics.m_280488_(font, JJKLang.get("hud.cursed_energy.full"), x, currentY, COLOR_GREEN);
            } else if (powerRatePerSecond > 0.1) {
                // 正在回复
                double deficit = maxPower - currentPower;
                double secondsToFull = deficit / powerRatePerSecond;
                
                if (secondsToFull > 9999) { 
                    guiGraphics.m_280488_(font, JJKLang.get("hud.cursed_energy.recovering"), x, currentY, COLOR_YELLOW);
                } else {
                    guiGraphics.m_280488_(font, String.format(JJKLang.get("hud.cursed_energy.estimate"), secondsToFull), x, currentY, COLOR_GOLD);
                }
            } else if (powerRatePerSecond < -0.1 || vars.PlayerCursePowerChange < 0) {
                // 正在消耗
                guiGraphics.m_280488_(font, JJKLang.get("hud.cursed_energy.draining"), x, currentY, COLOR_RED);
            } else {
                // 稳定状态 (不增不减)
                guiGraphics.m_280488_(font, JJKLang.get("hud.cursed_energy.stopped"), x, currentY, COLOR_YELLOW);
            }
            currentY += lineHeight;
        }
    }

    /**
     * An active effect takes priority over a cooldown. A null cooldown effect skips the cooldown
     * check. The method always advances one line.
     */
    private int drawEffectStatus(GuiGraphics guiGraphics, Font font, LocalPlayer player, int x, int y, int lineHeight, String label, MobEffect activeEffect, MobEffect cooldownEffect) {
        if (player.m_21023_(activeEffect)) {
            guiGraphics.m_280488_(font, label + ": " + JJKLang.get("hud.effect.active"), x, y, COLOR_GREEN);
        } else if (cooldownEffect != null && player.m_21023_(cooldownEffect)) {
            MobEffectInstance cdEffect = player.m_21124_(cooldownEffect);
            int ticksLeft = cdEffect != null ? cdEffect.m_19557_() : 0;
            // The remaining ticks are divided by 20, so 150 ticks displays as 7.5 seconds. A
            // missing instance counts as 0.
            double secondsLeft = ticksLeft / 20.0;
            guiGraphics.m_280488_(font, label + ": " + String.format(JJKLang.get("hud.effect.cooldown"), secondsLeft), x, y, COLOR_RED);
        } else {
            guiGraphics.m_280488_(font, label + ": " + JJKLang.get("hud.effect.inactive"), x, y, COLOR_YELLOW);
        }
        return y + lineHeight;
    }

    /**
     * Each trial stands for a 0.2 percent chance, combined as 1 - 0.998^trials. The base of 1
     * trial gives 0.2 percent, and Zone at amplifier 0 adds 2 for 0.60 percent. Deep Concentration
     * at amplifier 0 adds 80, and 81 trials give about 15 percent.
     */
    private double calculateBlackFlashProb(LocalPlayer player, JujutsucraftModVariables.PlayerVariables vars) {
        if (vars == null) return 0;
        // This technique pair returns 100 directly and skips the trial sum.
        if (vars.PlayerCurseTechnique == 13.0 && vars.PlayerCurseTechnique2 == 1.0) return 100;
        double trials = 1.0;
        if (player.m_21023_(JujutsucraftModMobEffects.ZONE.get())) trials += 2.0 + player.m_21124_(JujutsucraftModMobEffects.ZONE.get()).m_19564_();
        if (player.m_21023_(JujutsucraftModMobEffects.DEEP_CONCENTRATION.get())) trials += (75 + 5 * (player.m_21124_(JujutsucraftModMobEffects.DEEP_CONCENTRATION.get()).m_19564_() + 1));
        if (player.m_21023_(JujutsucraftModMobEffects.SPECIAL.get())) trials += (6.0 - 1.0);
        if (vars.PlayerCurseTechnique == 21.0 || vars.PlayerCurseTechnique2 == 21.0) trials += 3.0;
        // Both health values are clamped to at least 1, so the missing-health share stays within 0
        // and 1 and adds up to 2 trials. For example, 10 out of 20 health adds 1.
        float currentHealth = Math.max(player.m_21223_(), 1.0F); float maxHealth = Math.max(player.m_21233_(), 1.0F);
        trials += (1.0F - currentHealth / maxHealth) * 2.0F;
        trials += (player.getPersistentData().m_128459_("cnt6") * 2.0);
        // The trial count is rounded to a whole number before the power, so 1.5 trials count as 2,
        // giving about 0.40 percent.
        double successProb = 1.0 - Math.pow(0.998, Math.round(trials)); return successProb * 100.0;
    }
}
