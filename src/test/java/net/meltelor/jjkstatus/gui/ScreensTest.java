/*
 * Drives the settings screen and the HUD position editor with `Main`'s key, click, drag and
 * release commands. Each test checks the labels a rendered frame shows, which screen is open, and
 * what reaches the settings file.
 */
package net.meltelor.jjkstatus.gui;

import static net.meltelor.jjkstatus.StartTest.SETTINGS;
import static net.meltelor.jjkstatus.StartTest.saved;
import static net.meltelor.jjkstatus.StartTest.start;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

class ScreensTest {
    @Test
    void settingsScreenTogglesSwitchesTabsStepsSlidesAndCloses() throws Exception {
        Main host = new Main();
        assertTrue(host.run("key 79").endsWith("screen: JJKConfigScreen\n"));
        // The click at 90,65 toggles the overlay on the first tab, and the change is saved at
        // once.
        host.run("click 90 65");
        assertTrue(host.run("render").contains(" Overlay: OFF\n"));
        assertEquals("false", saved().getProperty("showOverlay"));

        // 170,40 is the Automation tab; clicking it again while it is shown leaves the frame
        // unchanged.
        host.run("click 170 40");
        String automation = host.run("render");
        assertTrue(automation.contains("> Automation <\n"));
        assertTrue(automation.contains(" Detection Range: 10 blocks\n"));
        host.run("click 170 40");
        assertEquals(automation, host.run("render"));
        // Four clicks on the range stepper leave the saved radius at 3.
        for (int i = 0; i < 4; i++) host.run("click 230 65");
        assertEquals("3", saved().getProperty("autoGuardRadius"));
        // A click at x 263 on the start slider sets it to 34%.
        host.run("click 263 115");
        assertTrue(host.run("render").contains(" Start: 34%\n"));
        // The drag goes to the slider pressed by the last click. x 400 lies past the slider's
        // right end, so the value clamps to 100.
        host.run("drag 400 118");
        assertEquals("100", saved().getProperty("autoRctStartHp"));

        // 150,210 is the button that closes the settings screen back to the game.
        assertTrue(host.run("click 150 210").endsWith("screen: game\n"));
        host.run("key 79");
        // With the file deleted, pressing Escape on the reopened screen writes it again, so
        // closing saves.
        Files.delete(SETTINGS);
        assertTrue(host.run("key 256").endsWith("screen: game\n"));
        assertTrue(Files.exists(SETTINGS));
    }

    @Test
    void editorMovesTheHudByItsGrabPointAndEscapesBack() throws Exception {
        Main host = start("hudX=10\nhudY=10\n");
        host.run("key 79");
        host.run("click 280 40");
        // 280,40 switches tab, and 150,65 is the button that opens the HUD editor.
        assertTrue(host.run("click 150 65").endsWith("screen: JJKHudPositionScreen\n"));
        // The grab is 30 right and 20 below the HUD corner at 10,10. Dropping at 100,80 keeps that
        // offset, so the corner lands at 70,60.
        host.run("click 40 30");
        host.run("drag 100 80");
        host.run("release 100 80");
        assertEquals("70", saved().getProperty("hudX"));
        assertEquals("60", saved().getProperty("hudY"));
        // The editor draws the HUD as a 100 by 50 box from its corner.
        assertTrue(host.run("render").contains("box 70 60 170 110 #88FFFFFF\n"));
        // A press at 20,20 misses the box at 70..170 by 60..110, so the drag after it moves
        // nothing.
        host.run("click 20 20");
        host.run("drag 200 200");
        assertEquals("70", saved().getProperty("hudX"));
        // Escape leaves the editor for the settings screen, not the game.
        assertTrue(host.run("key 256").endsWith("screen: JJKConfigScreen\n"));
    }
}
