package net.meltelor.jjkstatus.client.overlay;

import static net.meltelor.jjkstatus.StartTest.start;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.meltelor.jjkstatus.util.JJKLang;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

class OverlayTest {
    /**
     * Turns on the overlay and the selected technique line.
     */
    static final String DISPLAY_ON = "showOverlay=true\nshowSelectedTechnique=true\n";

    /**
     * Each expected line must appear whole, newline included, somewhere in one frame; on failure
     * the message prints the frame.
     */
    static void assertShows(Main host, String... lines) {
        String frame = host.run("render");
        for (String line : lines) assertTrue(frame.contains(line + "\n"), () -> line + " not in\n" + frame);
    }

    @Test
    void frameShowsEachSectionAndFollowsTheSettings() throws Exception {
        Main host = start(DISPLAY_ON);
        host.run("spawn mob 2");
        host.run("health 5 20");
        // The selected technique line shows this variable's text, here as "Technique: Blue".
        host.run("var OVERLAY1 Blue");
        host.run("effect COOLDOWN_TIME_GUARD 0 60");
        // The spawned zombie adds a Target line at the top. The 60-tick guard cooldown shows as 60
        // / 20 = 3.0s.
        assertEquals("""
                text 10 10 #FF5555 Target: Zombie (HP: 20.0/20.0)
                text 10 21 #55FF55 EHP: 5 / 20
                text 10 32 #FFFFFF Black Flash: 0.60%
                text 10 43 #FFFF55 Domain Amp: Inactive
                text 10 54 #FFFF55 Simple Domain: Inactive
                text 10 65 #FF5555 Guard: 3.0s
                text 10 76 #55FF55 Technique: Available
                text 10 87 #55FFFF Technique: Blue
                text 10 98 #55FF55 CE: Full
                """, host.run("render"));

        // With no target and no selected technique line, each later line sits one row higher:
        // Technique at 65, CE at 76.
        host = start("showOverlay=true\nshowSelectedTechnique=false\n");
        assertShows(host, "text 10 65 #55FF55 Technique: Available", "text 10 76 #55FF55 CE: Full");
        // With the overlay off nothing is drawn, so `run` prints only its ok line.
        assertEquals("ok: render\n", start("showOverlay=false\n").run("render"));
    }

    @Test
    void ehpDividesByTheDamageTakenAndIsInfiniteFromResistanceV() throws Exception {
        Main host = start(DISPLAY_ON);
        // Raising armor lifts EHP above health: 20 health shows as 67, for both current and max.
        host.run("armor 20 8");
        assertShows(host, "text 10 10 #55FF55 EHP: 67 / 67");
        host.run("effect DOMAIN_AMPLIFICATION 0 100");
        host.run("effect SIMPLE_DOMAIN 0 100");
        // Amplifier 3 is Resistance IV. Together with both domain effects it takes EHP to 494, and
        // Domain Amp turns green as Active.
        host.run("effect RESISTANCE 3 100");
        assertShows(host, "text 10 10 #55FF55 EHP: 494 / 494", "text 10 32 #55FF55 Domain Amp: Active");
        // Amplifier 4 is Resistance V, which shows EHP as infinite.
        host.run("effect RESISTANCE 4 100");
        assertShows(host, "text 10 10 #55FF55 EHP: ∞ / ∞");
    }

    @Test
    void blackFlashCountsRoundedTrialsAndColoursTheChance() throws Exception {
        Main host = start(DISPLAY_ON);
        // At full health with no data or technique variables set, the chance is 0.20% and drawn in
        // white.
        assertShows(host, "text 10 21 #FFFFFF Black Flash: 0.20%");
        host.run("health 5 20");
        host.run("data cnt6 1");
        host.run("var PlayerCurseTechnique2 21");
        // Low health, the `cnt6` data value and the second technique variable together raise the
        // chance to 1.59%, still in white.
        assertShows(host, "text 10 21 #FFFFFF Black Flash: 1.59%");
        host.run("effect DEEP_CONCENTRATION 0 100");
        host.run("effect ZONE 1 100");
        host.run("effect SPECIAL 0 100");
        // The three effects raise it to 17.49%, and the colour changes to orange.
        assertShows(host, "text 10 21 #FFAA00 Black Flash: 17.49%");
        host.run("var PlayerCurseTechnique 13");
        host.run("var PlayerCurseTechnique2 1");
        // These two technique values give a certain flash, drawn in red at 100.00%.
        assertShows(host, "text 10 21 #FF5555 Black Flash: 100.00%");
    }

    @Test
    void cursedEnergyIsFullDrainingStoppedOrRecovering() throws Exception {
        Main host = start(DISPLAY_ON);
        // Current equal to max reads as Full once a sample has been taken.
        host.run("var PlayerCursePowerMAX 1000");
        host.run("var PlayerCursePower 1000");
        // Each sleep lets the next frame take exactly one sample of the rate.
        Thread.sleep(1050);
        assertShows(host, "text 10 87 #55FF55 CE: Full");
        // A fall of 120 between samples reads as Draining in red.
        host.run("var PlayerCursePower 880");
        Thread.sleep(1050);
        assertShows(host, "text 10 87 #FF5555 CE: Draining");
        // No change since the last sample reads as Stopped in yellow.
        Thread.sleep(1050);
        assertShows(host, "text 10 87 #FFFF55 CE: Stopped");
        // A negative change variable shows Draining at once, with no sleep before the frame.
        host.run("var PlayerCursePowerChange -1");
        assertShows(host, "text 10 87 #FF5555 CE: Draining");
        host.run("var PlayerCursePowerChange 0");
        // Rising from 880 to 980 over one sample shows, in orange, the time left until full.
        host.run("var PlayerCursePower 980");
        Thread.sleep(1050);
        assertShows(host, "text 10 87 #FFAA00 CE: 1s to full");
    }

    @Test
    void languageFollowsTheClientAndFallsBackToTheKey() throws Exception {
        Main host = start(DISPLAY_ON);
        host.run("lang ja_jp");
        // Japanese text replaces the English at the same places and colours.
        assertShows(host, "text 10 21 #FFFFFF 黒閃確率: 0.20%", "text 10 43 #FFFF55 簡易領域: 無効");
        // A key with no text in any language comes back as the key itself.
        assertEquals("hud.unknown", JJKLang.get("hud.unknown"));
        host.run("lang fr_fr");
        // A language with no strings of its own falls back to the English text.
        assertShows(host, "text 10 21 #FFFFFF Black Flash: 0.20%");
        assertEquals("hud.unknown", JJKLang.get("hud.unknown"));
    }
}
