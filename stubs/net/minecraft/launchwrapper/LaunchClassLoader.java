package net.minecraft.launchwrapper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for launchwrapper's LaunchClassLoader: loads the game and its mods from the class
 * path, running each class's bytes through the registered transformers first. Classes that
 * the launch shares with whoever started it come from that loader instead.
 */
public class LaunchClassLoader extends URLClassLoader {
    private static final String[] SHARED = { "net.minecraft.launchwrapper.",
            "cpw.mods.fml.relauncher.", "org.objectweb.asm.", "org.junit.", "junit.",
            "org.hamcrest." };

    private final List<IClassTransformer> transformers = new ArrayList<IClassTransformer>();
    /** Class folders whose manifest says that a mod stands beside its coremod. */
    public final List<File> modSources = new ArrayList<File>();

    public LaunchClassLoader(URL[] sources) {
        super(sources, ClassLoader.getSystemClassLoader().getParent());
    }

    public void registerTransformer(String className) throws Exception {
        transformers.add((IClassTransformer) loadClass(className).newInstance());
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        for (String prefix : SHARED) {
            if (name.startsWith(prefix)) return LaunchClassLoader.class.getClassLoader().loadClass(name);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) return loaded;
            URL url = findResource(name.replace('.', '/') + ".class");
            if (url == null) return super.loadClass(name, resolve);
            try (InputStream in = url.openStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0;) out.write(buffer, 0, n);
                byte[] bytes = out.toByteArray();
                for (IClassTransformer transformer : transformers) {
                    bytes = transformer.transform(name, name, bytes);
                }
                return defineClass(name, bytes, 0, bytes.length);
            } catch (IOException e) {
                throw new ClassNotFoundException(name, e);
            }
        }
    }
}
