/*
 * Client entry point. The constructor adds two listeners to the mod event bus: one loads the
 * client settings during client setup, and the other registers the status overlay as a layer drawn
 * above all other GUI layers.
 */
package net.meltelor.jjkstatus;

import net.meltelor.jjkstatus.client.overlay.JJKStatusOverlay;
import net.meltelor.jjkstatus.config.JJKClientSettings;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("jjkstatus")
public class JJKStatusMod {
    public static final String MOD_ID = "jjkstatus";

    public JJKStatusMod() {
        // Both handlers are attached through addListener on the mod bus, so they are not tied to
        // the @SubscribeEvent annotation on registerOverlays; removing these lines would leave
        // settings unloaded and the overlay unregistered.
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::registerOverlays);
    }

    private void setup(final FMLClientSetupEvent event) {
        JJKClientSettings.load();
    }

    @SubscribeEvent
    public void registerOverlays(RegisterGuiOverlaysEvent event) {
        // The shared INSTANCE is the only overlay object, so the cursed-energy sampling fields it
        // holds carry over from one rendered frame to the next.
        event.registerAboveAll("jjk_status_overlay", JJKStatusOverlay.INSTANCE);
    }
}
