/*
 * Starts the game for the tests. startGame builds the Minecraft object, then finds the @Mod
 * classes in the launch loader's mod sources, constructs them and sends each the pre-init, init
 * and post-init events in turn. startServer adds a world, the local player and a server
 * connection, then sends the server-starting event. Unlike FML's Loader, which the game drives
 * itself, these are static calls that a test makes. The list of mods is kept in a static field.
 */
package cpw.mods.fml.common;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.network.NetworkRegistry;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.launchwrapper.LaunchClassLoader;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.network.NetHandlerPlayServer;

import org.lwjgl.input.Mouse;

/**
 * Stand-in for FML's Loader and the game's start: creates the stand-in game, finds the @Mod
 * classes beside the coremods, and calls their @Mod.EventHandler methods with the lifecycle
 * events; startServer loads a single-player world as the integrated server does.
 */
public final class Loader {
    private static final List<Object> MODS = new ArrayList<Object>();
    private static String activeModId;

    private Loader() {
    }

    public static void startGame(File gameDir) throws Exception {
        System.out.println("[Stand-in] Starting the game in " + gameDir);
        new Minecraft(854, 480);
        LaunchClassLoader loader = (LaunchClassLoader) Loader.class.getClassLoader();
        for (File source : loader.modSources) find(source, "", loader);
        for (Object mod : MODS) {
            call(mod, new FMLPreInitializationEvent(new File(gameDir, "config/" + modId(mod) + ".cfg")));
        }
        for (Object mod : MODS) call(mod, new FMLInitializationEvent());
        for (Object mod : MODS) call(mod, new FMLPostInitializationEvent());
    }

    /** Loads a world with the local player, and starts its integrated server. */
    public static void startServer() throws Exception {
        System.out.println("[Stand-in] Loading a single-player world");
        Minecraft mc = Minecraft.func_71410_x();
        mc.field_71441_e = new WorldClient();
        mc.field_71439_g = new EntityClientPlayerMP();
        mc.field_71441_e.func_72838_d(mc.field_71439_g);
        mc.field_71451_h = mc.field_71439_g;
        NetworkRegistry.INSTANCE.playerConnection = new NetHandlerPlayServer(new EntityPlayerMP());
        for (Object mod : MODS) call(mod, new FMLServerStartingEvent());
    }

    /** The player holds the mouse over an item on a screen: one frame draws its tooltip. */
    public static void hoverItem(final String... lines) {
        Minecraft mc = Minecraft.func_71410_x();
        mc.func_147108_a(new GuiScreen() {
            @Override
            public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
                func_146283_a(Arrays.asList(lines), mouseX, mouseY);
            }
        });
        Mouse.queueEvent(300, 300, -1, false, 0);
        mc.func_71411_J();
        System.out.println("[Stand-in] The tooltip frame drew " + Tessellator.field_78398_a.quads.size()
                + " quads and " + mc.field_71466_p.drawn.size() + " lines");
    }

    /** The id of the mod whose event handler runs now. */
    public static String activeModId() {
        return activeModId;
    }

    private static void find(File dir, String pkg, ClassLoader loader) throws Exception {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            String name = pkg + file.getName();
            if (file.isDirectory()) {
                find(file, name + ".", loader);
            } else if (name.endsWith(".class")) {
                Class<?> cls;
                try {
                    cls = Class.forName(name.substring(0, name.length() - 6), false, loader);
                } catch (Throwable notLoadable) {
                    continue;
                }
                if (cls.isAnnotationPresent(Mod.class)) {
                    System.out.println("[Stand-in FML] Constructing mod " + cls.getName());
                    MODS.add(cls.newInstance());
                }
            }
        }
    }

    private static String modId(Object mod) {
        return mod.getClass().getAnnotation(Mod.class).modid();
    }

    private static void call(Object mod, Object event) throws Exception {
        activeModId = modId(mod);
        System.out.println("[Stand-in FML] " + activeModId + ": " + event.getClass().getSimpleName());
        for (Method method : mod.getClass().getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class)
                    && method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(mod, event);
                } catch (InvocationTargetException e) {
                    throw new IllegalStateException(activeModId + " failed", e.getCause());
                }
            }
        }
        activeModId = null;
    }
}
