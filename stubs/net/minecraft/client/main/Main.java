package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Stream;

import net.mcreator.jujutsucraft.JujutsucraftMod;
import net.mcreator.jujutsucraft.init.JujutsucraftModMobEffects;
import net.mcreator.jujutsucraft.network.JujutsucraftModVariables;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegistryObject;

/**
 * Stand-in for the host program, Minecraft with Forge; not the game. It loads the mod as Forge
 * does, puts a local player into a client world, and plays the commands typed on standard input,
 * one a line (see README.md), printing what each did.
 */
public class Main {
    public final Minecraft mc = new Minecraft(427, 240);
    public final LocalPlayer player = new LocalPlayer("Player", new AABB(-0.3, 0, -0.3, 0.3, 1.8, 0.3));
    public final JujutsucraftModVariables.PlayerVariables vars = new JujutsucraftModVariables.PlayerVariables();
    public final List<KeyMapping> keyMappings;
    private final Collection<IGuiOverlay> overlays;
    private final List<String> loaded = new ArrayList<>();
    private final List<Entity> spawned = new ArrayList<>();
    private double mouseX, mouseY;

    /**
     * The arguments are ignored, where Minecraft's main reads its launch options from them.
     */
    public static void main(String[] args) throws Exception {
        Main host = new Main();
        System.out.println("loaded " + host.loaded);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) System.out.print(host.run(line));
    }

    /** Loads the mod found beside META-INF/mods.toml as Forge does, then sets up the world. */
    public Main() throws Exception {
        Path root = Path.of(Main.class.getResource("/META-INF/mods.toml").toURI()).getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                classes.add(Class.forName(name.substring(0, name.length() - 6), false, Main.class.getClassLoader()));
            }
        }
        IEventBus modBus = new EventBus();
        FMLJavaModLoadingContext.begin(modBus);
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod == null) continue;
            type.getConstructor().newInstance();
            loaded.add("mod " + mod.value());
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber == null) continue;
            (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            loaded.add(subscriber.bus() + " bus " + type.getSimpleName());
        }
        RegisterKeyMappingsEvent keys = new RegisterKeyMappingsEvent();
        RegisterGuiOverlaysEvent guiOverlays = new RegisterGuiOverlaysEvent();
        modBus.post(keys);
        modBus.post(guiOverlays);
        modBus.post(new FMLClientSetupEvent());
        keyMappings = keys.mappings;
        overlays = guiOverlays.overlays.values();
        keyMappings.forEach(k -> loaded.add("key " + k.name + " " + k.keyCode));
        guiOverlays.overlays.keySet().forEach(id -> loaded.add("overlay " + id));

        player.capabilities.put(JujutsucraftModVariables.PLAYER_VARIABLES_CAPABILITY, vars);
        mc.f_91074_ = player;
        mc.f_91073_ = new ClientLevel();
        mc.f_91073_.entities.add(player);
    }

    /** Plays one command line and returns what it printed. */
    public String run(String line) {
        StringBuilder out = new StringBuilder();
        String[] a = line.trim().split("\\s+");
        try {
            switch (a[0]) {
                case "" -> { }
                case "tick" -> tick(a.length > 1 ? Integer.parseInt(a[1]) : 1, out);
                case "render" -> frame().drawn.forEach(item -> out.append(item).append('\n'));
                case "key" -> key(Integer.parseInt(a[1]), out);
                case "click", "drag", "release" -> mouse(a[0], Double.parseDouble(a[1]), Double.parseDouble(a[2]), out);
                case "rightmouse" -> mc.f_91067_.rightHeld = onOff(a[1]);
                case "health" -> {
                    player.health = Float.parseFloat(a[1]);
                    player.maxHealth = Float.parseFloat(a[2]);
                }
                case "armor" -> {
                    player.armor = Integer.parseInt(a[1]);
                    player.attributes.put(Attributes.f_22285_, Double.parseDouble(a[2]));
                }
                case "effect" -> effect(a[1], Integer.parseInt(a[2]), Integer.parseInt(a[3]));
                case "var" -> {
                    Field field = JujutsucraftModVariables.PlayerVariables.class.getField(a[1]);
                    String value = line.trim().split("\\s+", 3)[2];
                    field.set(vars, field.getType() == String.class ? value : (Object) Double.parseDouble(value));
                }
                case "data" -> player.getPersistentData().putDouble(a[1], Double.parseDouble(a[2]));
                case "spawn" -> spawn(a[1], Double.parseDouble(a[2]));
                case "clear" -> {
                    mc.f_91073_.entities.removeAll(spawned);
                    spawned.clear();
                    mc.f_91076_ = null;
                }
                case "lang" -> mc.m_91102_().selected = a[1];
                default -> throw new IllegalArgumentException("unknown command");
            }
            if (out.length() == 0 && !a[0].isEmpty()) out.append("ok: ").append(line.trim()).append('\n');
        } catch (ArrayIndexOutOfBoundsException e) {
            out.append("cannot read '").append(line).append("': missing argument\n");
        } catch (Exception e) {
            out.append("cannot read '").append(line).append("': ").append(e).append('\n');
        }
        return out.toString();
    }

    /** Client ticks of 50 ms, each posting START and END on the game bus and drawing a frame. */
    private void tick(int count, StringBuilder out) throws InterruptedException {
        KeyMapping use = mc.f_91066_.f_92095_;
        List<Object> sent = JujutsucraftMod.PACKET_HANDLER.sent;
        for (int i = 1; i <= count; i++) {
            boolean held = use.m_90857_();
            int before = sent.size();
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
            frame();
            for (Object message : sent.subList(before, sent.size())) out.append("tick ").append(i).append(": sent ").append(message).append('\n');
            if (use.m_90857_() != held) out.append("tick ").append(i).append(": ").append(use.name).append(held ? " released\n" : " held down\n");
            Thread.sleep(50);
        }
        out.append("ticked ").append(count).append('\n');
    }

    /** Draws the overlays, then the open screen with its widgets. */
    public GuiGraphics frame() {
        GuiGraphics graphics = new GuiGraphics();
        // The partial tick is always 0 here, where the game passes how far the frame falls between
        // two ticks.
        for (IGuiOverlay overlay : overlays) overlay.render(new ForgeGui(), graphics, 0, mc.guiWidth, mc.guiHeight);
        if (mc.screen != null) mc.screen.m_88315_(graphics, (int) mouseX, (int) mouseY, 0);
        return graphics;
    }

    /** To the open screen; else a press of each mapping bound to the key, taken on the tick after. */
    private void key(int code, StringBuilder out) throws InterruptedException {
        if (mc.screen != null) {
            out.append(mc.screen.m_7933_(code, 0, 0) ? "key taken\n" : "key ignored\n");
        } else {
            for (KeyMapping mapping : keyMappings) {
                if (mapping.keyCode == code) {
                    mapping.click();
                    out.append("pressed ").append(mapping.name).append('\n');
                }
            }
            tick(1, out);
        }
        out.append(shown());
    }

    private void mouse(String action, double x, double y, StringBuilder out) {
        Screen screen = mc.screen;
        if (screen == null) throw new IllegalStateException("no screen is open");
        boolean taken = switch (action) {
            case "click" -> screen.m_6375_(x, y, 0);
            case "drag" -> screen.m_7979_(x, y, 0, x - mouseX, y - mouseY);
            default -> screen.m_6348_(x, y, 0);
        };
        mouseX = x;
        mouseY = y;
        out.append(action).append(taken ? " taken\n" : " ignored\n").append(shown());
    }

    private String shown() {
        return "screen: " + (mc.screen == null ? "game" : mc.screen.getClass().getSimpleName()) + "\n";
    }

    private static boolean onOff(String word) {
        if (!word.equals("on") && !word.equals("off")) throw new IllegalArgumentException("on or off");
        return word.equals("on");
    }

    @SuppressWarnings("unchecked")
    private void effect(String name, int amplifier, int ticks) throws ReflectiveOperationException {
        MobEffect effect = name.equals("RESISTANCE") ? MobEffects.f_19606_
                : ((RegistryObject<MobEffect>) JujutsucraftModMobEffects.class.getField(name).get(null)).get();
        if (ticks == 0) player.effects.remove(effect);
        else player.effects.put(effect, new MobEffectInstance(ticks, amplifier));
    }

    /** Spawns an entity that many blocks east of the player's box; a mob targets the player. */
    private void spawn(String kind, double distance) {
        double x = player.m_20191_().maxX + distance;
        Entity entity = switch (kind) {
            case "projectile" -> new Projectile("Arrow", new AABB(x, 1, -0.25, x + 0.5, 1.5, 0.25));
            case "mob" -> {
                Mob mob = new Mob("Zombie", new AABB(x, 0, -0.3, x + 0.6, 1.95, 0.3));
                mob.target = player;
                mc.f_91076_ = mob;
                yield mob;
            }
            default -> throw new IllegalArgumentException("projectile or mob");
        };
        mc.f_91073_.entities.add(entity);
        spawned.add(entity);
    }
}
