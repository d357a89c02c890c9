/*
 * Declares the config key mapping with default key code 79 and registers it on the mod bus. A
 * nested listener on the Forge bus checks the mapping at the end of every client tick and opens
 * the config screen for each pending press.
 */
package net.meltelor.jjkstatus.client.event;

import net.meltelor.jjkstatus.gui.JJKConfigScreen;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The outer class listens on the mod bus, where key registration fires. Tick events fire on the
 * Forge bus, so the nested class is needed for them.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class JJKStatusKeyBindings {
    // 默认按 O 键 (79) 打开菜单
    public static final KeyMapping CONFIG_KEY = new KeyMapping("key.jjkstatus.config", 
            79, "key.categories.jjkstatus");

    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(CONFIG_KEY);
    }

    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static class ForgeEvents {
        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            if (event.phase == TickEvent.Phase.END) {
                // The while loop drains every queued press. Several presses in one tick each
                // replace the open screen, which ends with a single config screen that has no
                // parent screen.
                while (CONFIG_KEY.m_90859_()) {
                    Minecraft.m_91087_().m_91152_(new JJKConfigScreen(null));
                }
            }
        }
    }
}
