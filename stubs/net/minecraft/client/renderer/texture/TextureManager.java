package net.minecraft.client.renderer.texture;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.imageio.ImageIO;

import net.minecraft.util.ResourceLocation;

/**
 * Stand-in for the game's TextureManager: binding a texture reads its PNG from the class path
 * at assets/domain/path the first time, and records the binding in {@link #bound}. A missing
 * or unreadable file is logged, not thrown, as the game does.
 */
public class TextureManager {
    /** Every texture bound since the list was last cleared; the last is the one bound now. */
    public final List<ResourceLocation> bound = new ArrayList<ResourceLocation>();
    private final Set<ResourceLocation> loaded = new HashSet<ResourceLocation>();

    public void func_110577_a(ResourceLocation texture) {
        if (loaded.add(texture)) {
            String path = "assets/" + texture.func_110624_b() + "/" + texture.func_110623_a();
            try (InputStream in = TextureManager.class.getClassLoader().getResourceAsStream(path)) {
                if (in == null || ImageIO.read(in) == null) throw new IOException("no PNG at " + path);
            } catch (IOException e) {
                System.out.println("[Stand-in] Failed to load texture " + texture + ": " + e.getMessage());
            }
        }
        bound.add(texture);
    }
}
