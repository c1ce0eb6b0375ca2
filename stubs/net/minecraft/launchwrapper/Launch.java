package net.minecraft.launchwrapper;

import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

/**
 * Stand-in for the game's launch (launchwrapper with FML's coremod loading): reads each
 * manifest on the class path that names an FMLCorePlugin, registers the plugin's transformers
 * with a LaunchClassLoader, and starts the stand-in game and its mods through that loader.
 */
public final class Launch {
    private Launch() {
    }

    public static void main(String[] args) throws Exception {
        Class<?> loader = newLoader().loadClass("cpw.mods.fml.common.Loader");
        loader.getMethod("startGame", File.class).invoke(null, new File("run"));
        loader.getMethod("startServer").invoke(null);
        loader.getMethod("hoverItem", String[].class)
                .invoke(null, (Object) new String[] { "Diamond Sword", "+7 Attack Damage" });
    }

    /** A class loader with every coremod's transformers registered, as the game starts with. */
    public static LaunchClassLoader newLoader() throws Exception {
        String[] path = System.getProperty("java.class.path").split(File.pathSeparator);
        URL[] urls = new URL[path.length];
        for (int i = 0; i < path.length; i++) urls[i] = new File(path[i]).toURI().toURL();
        LaunchClassLoader loader = new LaunchClassLoader(urls);
        for (URL url : Collections.list(loader.findResources("META-INF/MANIFEST.MF"))) {
            Attributes manifest;
            try (InputStream in = url.openStream()) {
                manifest = new Manifest(in).getMainAttributes();
            }
            String plugin = manifest.getValue("FMLCorePlugin");
            if (plugin == null) continue;
            System.out.println("[Stand-in FML] Loading coremod " + plugin);
            // Only the transformers are used in this stub; FML also hands each plugin its data
            // through injectData.
            IFMLLoadingPlugin coremod = (IFMLLoadingPlugin) loader.loadClass(plugin).newInstance();
            for (String transformer : coremod.getASMTransformerClass()) {
                loader.registerTransformer(transformer);
            }
            if ("true".equals(manifest.getValue("FMLCorePluginContainsFMLMod"))
                    && "file".equals(url.getProtocol())) {
                loader.modSources.add(new File(url.toURI()).getParentFile().getParentFile());
            }
        }
        return loader;
    }
}
