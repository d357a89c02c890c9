/*
 * Runs client ticks through `Main.run("tick n")` and checks what the mod's automation does in
 * response. Auto guard holds or releases the use key, shown as held-down or released lines. Auto
 * domain amplification and auto reverse cursed technique send key messages on the server channel,
 * shown as sent lines. Each test writes its own settings, switching on only the feature it checks
 * so the tick output holds nothing else.
 */
package net.meltelor.jjkstatus.client.event;

import static net.meltelor.jjkstatus.StartTest.start;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.main.Main;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import org.junit.jupiter.api.Test;

/** Five ticks hold exactly one check, whatever ticks came before. */
class AutomationTest {
    /**
     * Only auto guard is on, with a 5-block radius; the other two features are off so they add no
     * sent lines.
     */
    static final String GUARD = "autoGuard=true\nautoDomainAmp=false\nautoReverseCursed=false\nautoGuardRadius=5\n";

    /**
     * Reads the held state of the client's use key directly, since that is the key the guard
     * presses.
     */
    static boolean held(Main host) {
        return host.mc.f_91066_.f_92095_.m_90857_();
    }

    @Test
    void autoGuardHoldsTheUseKeyWhileAThreatIsNear() throws Exception {
        Main host = start(GUARD);
        host.run("spawn mob 4");
        // A mob 4 blocks east of the player's box is inside the 5-block radius, so the key goes
        // down.
        assertEquals("tick 5: key.use held down\nticked 5\n", host.run("tick 5"));
        host.run("clear");
        host.run("spawn projectile 4");
        // No change is printed, so the key stays held: the projectile also counts as a threat.
        // Only clearing it releases the key.
        assertEquals("ticked 5\n", host.run("tick 5"));
        host.run("clear");
        assertEquals("tick 5: key.use released\nticked 5\n", host.run("tick 5"));
    }

    @Test
    void autoDomainAmpSendsOnEachCheckUntilTheEffectIsOn() throws Exception {
        Main host = start("autoGuard=false\nautoDomainAmp=true\nautoReverseCursed=false\nautoDomainAmpRadius=3\n");
        host.run("spawn projectile 2");
        String sent = "tick 5: sent KeyDomainAmplificationMessage[type=0, pressed=0]\n";
        // Without the domain amplification effect the message goes out on every check, so a run of
        // ten ticks sends it at tick 5 and at tick 10.
        assertEquals(sent + sent.replace("tick 5", "tick 10") + "ticked 10\n", host.run("tick 10"));
        // The arguments are name, amplifier and ticks; with the effect on, the checks send nothing
        // more.
        host.run("effect DOMAIN_AMPLIFICATION 0 100");
        assertEquals("ticked 5\n", host.run("tick 5"));
        // Auto guard is off here, so the nearby projectile never presses the use key.
        assertFalse(held(host));
    }

    @Test
    void autoRctStartsAtOrBelowStartAndStopsAtOrAboveStop() throws Exception {
        // Reverse cursed technique starts at or below 30% health and stops at or above 90%.
        Main host = start("autoGuard=false\nautoDomainAmp=false\nautoReverseCursed=true\nautoRctStartHp=30\nautoRctStopHp=90\n");
        String sent = "tick 5: sent KeyReverseCursedTechniqueMessage[type=0, pressed=0]\nticked 5\n";
        // 6 of 20 is 30%, exactly the start line, so the technique is started with one message.
        host.run("health 6 20");
        assertEquals(sent, host.run("tick 5"));
        host.run("effect REVERSE_CURSED_TECHNIQUE 0 100");
        // 17 of 20 is 85%, still below the stop line while the effect is on, so nothing is sent.
        host.run("health 17 20");
        assertEquals("ticked 5\n", host.run("tick 5"));
        // 18 of 20 is 90%, exactly the stop line, so the same message goes out again to stop it.
        host.run("health 18 20");
        assertEquals(sent, host.run("tick 5"));
        // Zero ticks removes the effect; at 90%, above the start line, nothing is sent.
        host.run("effect REVERSE_CURSED_TECHNIQUE 0 0");
        assertEquals("ticked 5\n", host.run("tick 5"));
    }

    @Test
    void threatsAreOnlyNearOnesAimedAtThePlayerAndTheHeldButtonKeepsTheKey() throws Exception {
        Main host = start(GUARD);
        // 5.5 blocks is just outside the 5-block radius.
        host.run("spawn mob 5.5");
        host.run("tick 5");
        assertFalse(held(host));
        // The second mob is within range, but its target is changed to another entity, so it is no
        // threat and the key stays up.
        host.run("spawn mob 4.5");
        ((Mob) host.mc.f_91076_).target = new LivingEntity("Other", host.player.m_20191_());
        host.run("tick 5");
        assertFalse(held(host));
        // A third mob at 4.5 blocks that targets the player does hold the key.
        host.run("spawn mob 4.5");
        host.run("tick 5");
        assertTrue(held(host));
        host.run("clear");
        // While the player holds the right button, the key stays down after the threats are
        // cleared. Once the button is let go, the next check releases it.
        host.run("rightmouse on");
        host.run("tick 5");
        assertTrue(held(host));
        host.run("rightmouse off");
        host.run("tick 5");
        assertFalse(held(host));
    }
}
