package net.meltelor.jjkstatus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.meltelor.jjkstatus.client.event.JJKStatusKeyBindings;
import net.meltelor.jjkstatus.config.JJKClientSettings;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

public class StartTest {
    /**
     * The path is relative, so it resolves against the working directory. Every test that starts a
     * host shares this one file, so a test that doesn't write it first sees whatever an earlier
     * test left.
     */
    public static final Path SETTINGS = Path.of("config/jjkstatus-client.properties");

    /**
     * Reads the file again on each call, so each assert sees what is on disk at that moment.
     */
    public static Properties saved() throws Exception {
        Properties props = new Properties();
        try (Reader in = Files.newBufferedReader(SETTINGS)) {
            props.load(in);
        }
        return props;
    }

    /** Writes the settings file, then loads the mod through the launcher. */
    public static Main start(String settings) throws Exception {
        Files.writeString(SETTINGS, settings);
        return new Main();
    }

    @Test
    void loadsTheModWritesOrReadsItsSettingsAndDrawsTheOverlay() throws Exception {
        // Deleting the file first makes the mod start with none, so the asserts below check what
        // it writes from its defaults: 18 keys, with `hudX` 10 and the overlay on.
        Files.deleteIfExists(SETTINGS);
        Main host = new Main();
        assertEquals("10", saved().getProperty("hudX"));
        assertEquals("true", saved().getProperty("showOverlay"));
        assertEquals(18, saved().size());
        // The config key is the first mapping the mod registers, and it is bound to key code 79.
        assertEquals(JJKStatusKeyBindings.CONFIG_KEY, host.keyMappings.get(0));
        assertEquals(79, host.keyMappings.get(0).keyCode);
        assertTrue(host.run("render").startsWith("text 10 10 #55FF55 EHP: 20 / 20\n"));

        // `autoGuardRadius` is given a value that is not a number, and `future` is a key the mod
        // does not know. The radius reads back as 10, and `future` survives the save below.
        Files.writeString(SETTINGS, "showOverlay=false\nautoGuardRadius=oops\nhudX=50\nfuture=kept\n");
        host = new Main();
        assertFalse(JJKClientSettings.showOverlay.get());
        assertEquals(10, JJKClientSettings.autoGuardRadius.get());
        assertEquals(10, JJKClientSettings.hudX.get());
        // Key 79 opens the settings screen and 256 (Escape) closes it, which saves. The saved file
        // keeps both the unknown key and the `showOverlay=false` read at start.
        host.run("key 79");
        host.run("key 256");
        assertEquals("kept", saved().getProperty("future"));
        assertEquals("false", saved().getProperty("showOverlay"));
    }
}
