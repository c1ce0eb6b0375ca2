/*
 * Client-side visuals for a special slash attack. Incoming effects are queued by receive, possibly
 * from another thread. Each client tick drains that queue into a bounded list, ages the entries
 * and drops expired ones. World rendering draws a rotating flame cloak around each living caster
 * or a sweeping slash ribbon, and the HUD prints labels for the local player's effects. EFFECTS is
 * shared by all three handlers and is only touched inside synchronized(EFFECTS), and register must
 * run once so the handlers receive events at all.
 */
package com.example.examplemod.client.haki;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public final class FinalHakiClientEffects {
    /**
     * Oldest first, capped at 24 entries by the eviction in tick.
     */
    private static final List<Effect> EFFECTS = new ArrayList<>();
    /**
     * Makes register idempotent so handlers are never subscribed twice.
     */
    private static boolean registered;
    /**
     * Hand-off queue from receive to tick; receive keeps it under 32 entries.
     */
    private static final ConcurrentLinkedQueue<Effect> PENDING = new ConcurrentLinkedQueue<>();
    /**
     * The one object subscribed to both event buses, which is why the handlers are instance
     * methods.
     */
    private static final FinalHakiClientEffects INSTANCE = new FinalHakiClientEffects();

    private static final class Effect {
        // 0 = awakening, 1 = ready, 2 = slash, 3 = end signal (never stored)
        byte kind;
        /**
         * Entity id of the caster, compared against world entities and the local player.
         */
        int caster;
        /**
         * Ticks survived so far; the entry is removed once age reaches life.
         */
        int age;
        int life;
        double x;
        double y;
        double z;
        /**
         * Horizontal direction of a slash; ribbon length along it scales with its magnitude.
         */
        double dx;
        double dz;

        Effect(byte kind, int caster, int life, double x, double y, double z, double dx, double dz) {
            this.kind = kind;
            this.caster = caster;
            // Clamped to at least 1, so a life of 0 becomes 1 and the entry is dropped on the same
            // tick it is added.
            this.life = Math.max(1, life);
            this.x = x;
            this.y = y;
            this.z = z;
            this.dx = dx;
            this.dz = dz;
        }
    }

    private FinalHakiClientEffects() {
    }

    /**
     * Hooks the Forge bus for render events and the FML bus for client ticks.
     */
    public static void register() {
        if (registered) return;
        registered = true;
        MinecraftForge.EVENT_BUS.register(INSTANCE);
        FMLCommonHandler.instance().bus().register(INSTANCE);
    }

    /**
     * Silently drops the effect when 32 are already pending; mode becomes kind and ticks becomes
     * life.
     */
    public static void receive(byte mode, int id, int ticks, double x, double y, double z, double dx, double dz) {
        if (PENDING.size() < 32) PENDING.offer(new Effect(mode, id, ticks, x, y, z, dx, dz));
    }

    /**
     * Resets local input only when the given id is the local player's entity id.
     */
    public static void clearLocalInputIfCaster(int id) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc != null && mc.field_71439_g != null && mc.field_71439_g.func_145782_y() == id)
            WeaponHakiKeyHandler.onFinalHakiServerFinished();
    }

    @SubscribeEvent
    public void tick(TickEvent.ClientTickEvent event) {
        // Only the END phase is handled, so the work runs once per tick.
        if (event == null || event.phase != TickEvent.Phase.END) return;
        synchronized (EFFECTS) {
            // With no world loaded, every stored and pending effect is discarded.
            if (Minecraft.func_71410_x().field_71441_e == null) {
                EFFECTS.clear();
                PENDING.clear();
                return;
            }
            Effect pending;
            while ((pending = PENDING.poll()) != null) {
                // A new entry for a caster replaces that caster's awakening or ready effect;
                // slashes are kept so several can overlap. An end signal (kind 3) thus just
                // removes them.
                for (int i = EFFECTS.size() - 1; i >= 0; i--) {
                    Effect fx = EFFECTS.get(i);
                    if (fx.caster == pending.caster && fx.kind != 2) EFFECTS.remove(i);
                }
                if (pending.kind != 3) {
                    // Evicts the oldest entry to hold the cap of 24.
                    if (EFFECTS.size() >= 24) EFFECTS.remove(0);
                    EFFECTS.add(pending);
                }
                // A slash or end signal from the local player's entity finishes the local input
                // state.
                if (pending.kind == 2 || pending.kind == 3) {
                    Entity caster = Minecraft.func_71410_x().field_71441_e.func_73045_a(pending.caster);
                    if (caster == Minecraft.func_71410_x().field_71439_g)
                        WeaponHakiKeyHandler.onFinalHakiServerFinished();
                }
            }
            // Reverse iteration so removals don't shift unvisited indices.
            for (int i = EFFECTS.size() - 1; i >= 0; i--) {
                // An entry is aged once on the tick it arrives, so with life 40 it renders with
                // ages 1 to 39.
                if (++EFFECTS.get(i).age >= EFFECTS.get(i).life) EFFECTS.remove(i);
            }
        }
    }

    @SubscribeEvent
    public void renderWorld(RenderWorldLastEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || mc.field_71441_e == null || mc.field_71451_h == null) return;
        Entity camera = mc.field_71451_h;
        float pt = event.partialTicks;
        // Interpolated camera position; all vertices are drawn relative to it.
        double camX = camera.field_70142_S + (camera.field_70165_t - camera.field_70142_S) * pt;
        double camY = camera.field_70137_T + (camera.field_70163_u - camera.field_70137_T) * pt;
        double camZ = camera.field_70136_U + (camera.field_70161_v - camera.field_70136_U) * pt;
        // Saved state and matrix are restored in finally even if drawing throws.
        GL11.glPushAttrib(GL11.GL_ALL_ATTRIB_BITS);
        GL11.glPushMatrix();
        try {
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            GL11.glDisable(GL11.GL_LIGHTING);
            GL11.glDisable(GL11.GL_CULL_FACE);
            GL11.glEnable(GL11.GL_BLEND);
            // Additive blending brightens overlapping quads, and with depth writes off the
            // translucent quads don't hide each other.
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE);
            GL11.glDepthMask(false);
            GL11.glShadeModel(GL11.GL_SMOOTH);
            synchronized (EFFECTS) {
                for (Effect fx : EFFECTS) {
                    if (fx.kind == 2) {
                        renderSlash(fx, camX, camY, camZ);
                        continue;
                    }
                    // Cloaks follow the caster, so they are skipped while that entity isn't in the
                    // world.
                    Entity caster = mc.field_71441_e.func_73045_a(fx.caster);
                    if (caster != null) renderCloak(fx, caster, pt, camX, camY, camZ);
                }
            }
        } finally {
            GL11.glPopMatrix();
            GL11.glPopAttrib();
        }
    }

    private static void color(Tessellator t, float h, float alpha) {
        // Wraps any hue into [0,1), e.g. -0.2 % 1 = -0.2, +1 = 0.8, % 1 = 0.8.
        int c = Color.HSBtoRGB(((h % 1f) + 1f) % 1f, 0.81f, 1f);
        // Unpacks the packed RGB bytes into 0–1 floats.
        t.func_78369_a(((c >> 16) & 255) / 255f, ((c >> 8) & 255) / 255f, (c & 255) / 255f, alpha);
    }

    private static void renderCloak(Effect fx, Entity caster, float pt, double cx, double cy, double cz) {
        double x = caster.field_70142_S + (caster.field_70165_t - caster.field_70142_S) * pt - cx;
        double y = caster.field_70137_T + (caster.field_70163_u - caster.field_70137_T) * pt - cy;
        double z = caster.field_70136_U + (caster.field_70161_v - caster.field_70136_U) * pt - cz;
        float time = fx.age + pt;
        Tessellator t = Tessellator.field_78398_a;
        // The ready state draws 16 flames on a wider ring (0.77) than awakening's 10 (0.66).
        int flames = fx.kind == 1 ? 16 : 10;
        for (int i = 0; i < flames; i++) {
            // Flames are evenly spaced around the caster, and the ring turns 0.075 radians per
            // tick.
            double phase = i * 6.283185307 / flames + time * 0.075;
            double radius = (fx.kind == 1 ? 0.77 : 0.66) + Math.sin(time * 0.12 + i * 1.6) * 0.14;
            double ox = Math.cos(phase) * radius;
            double oz = Math.sin(phase) * radius;
            double sway = Math.sin(time * 0.22 + i * 0.8) * 0.26;
            float h = (i / (float) flames + time * 0.009f) % 1f;
            // Flame height varies between 1.85 and 2.5 blocks.
            double height = 1.85 + 0.65 * Math.abs(Math.sin(time * 0.11 + i * 3.1));
            // Each flame is one quad from a low base to a swaying tip, with alpha fading to 0 at
            // the tip.
            t.func_78382_b();
            color(t, h, 0.10f);
            t.func_78377_a(x + ox - 0.16, y + 0.12, z + oz);
            color(t, h + 0.09f, 0.52f);
            t.func_78377_a(x + ox + 0.16, y + 0.35, z + oz);
            color(t, h + 0.19f, 0.00f);
            t.func_78377_a(x + ox + sway + 0.03, y + height, z + oz + sway);
            color(t, h + 0.12f, 0.07f);
            t.func_78377_a(x + ox + sway - 0.15, y + height * 0.80, z + oz + sway);
            t.func_78381_a();
        }
    }

    private static void renderSlash(Effect fx, double cx, double cy, double cz) {
        double range = 46.0;
        // (-dz, dx) is perpendicular to the slash direction in the horizontal plane and sets the
        // ribbon's width axis.
        double nx = -fx.dz;
        double nz = fx.dx;
        // Full alpha until the last 24 ticks, e.g. life 60 at age 48 gives 12/24 = 0.5.
        float fade = Math.min(1f, Math.max(0f, (fx.life - fx.age) / 24f));
        // The ribbon grows to full range over 18 steps: age 0 gives 1/18, age 17 gives 1.
        double travel = Math.min(1.0, (fx.age + 1) / 18.0);
        int slices = 48;
        Tessellator t = Tessellator.field_78398_a;
        for (int i = 0; i < slices; i++) {
            double f1 = i / (double) slices;
            double f2 = (i + 1) / (double) slices;
            double p1 = f1 * range * travel;
            double p2 = f2 * range * travel;
            // The sin(pi f) factor tapers the width to zero at both ends, peaking near 5 ± 1.1 at
            // the middle.
            double w1 = (5.0 + Math.sin(f1 * 14.0 + fx.age * 0.35) * 1.1) * Math.sin(Math.PI * f1);
            double w2 = (5.0 + Math.sin(f2 * 14.0 + fx.age * 0.35) * 1.1) * Math.sin(Math.PI * f2);
            float hue = (i / (float) slices + fx.age * 0.024f) % 1f;
            t.func_78382_b();
            color(t, hue, 0.51f * fade);
            // One edge sits low (0.70–0.95) and the opposite edge high (1.80–2.30), so each slice
            // is a tilted quad.
            t.func_78377_a(fx.x + fx.dx * p1 + nx * w1 - cx, fx.y + 0.70 - cy, fx.z + fx.dz * p1 + nz * w1 - cz);
            color(t, hue + 0.10f, 0.83f * fade);
            t.func_78377_a(fx.x + fx.dx * p2 + nx * w2 - cx, fx.y + 0.95 - cy, fx.z + fx.dz * p2 + nz * w2 - cz);
            color(t, hue + 0.22f, 0.83f * fade);
            t.func_78377_a(fx.x + fx.dx * p2 - nx * w2 - cx, fx.y + 2.30 - cy, fx.z + fx.dz * p2 - nz * w2 - cz);
            color(t, hue + 0.12f, 0.47f * fade);
            t.func_78377_a(fx.x + fx.dx * p1 - nx * w1 - cx, fx.y + 1.80 - cy, fx.z + fx.dz * p1 - nz * w1 - cz);
            t.func_78381_a();
        }
    }

    @SubscribeEvent
    public void renderHud(RenderGameOverlayEvent.Post event) {
        // Only the post-ALL overlay pass is used, so labels draw once per frame.
        if (event == null || event.type != RenderGameOverlayEvent.ElementType.ALL)
            return;
        Minecraft mc = Minecraft.func_71410_x();
        if (mc == null || mc.field_71439_g == null) return;
        int id = mc.field_71439_g.func_145782_y();
        synchronized (EFFECTS) {
            for (Effect fx : EFFECTS) {
                // Only the local player's own effects get HUD text.
                if (fx.caster != id) continue;
                // Awakening and ready labels sit 30 pixels below screen centre, while the slash
                // banner shows 45 pixels above it for its first 25 ticks.
                if (fx.kind == 0 || fx.kind == 1) {
                    String label = fx.kind == 0 ? "Final Haki Slash - AWAKENING" : "Final Haki Slash - READY [RMB]";
                    ScaledResolution res = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
                    mc.field_71466_p.func_78261_a(label, (res.func_78326_a() - mc.field_71466_p.func_78256_a(label)) / 2, res.func_78328_b() / 2 + 30, 0xffdf83);
                } else if (fx.kind == 2 && fx.age < 25) {
                    String label = "FINAL HAKI SLASH";
                    ScaledResolution res = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d);
                    mc.field_71466_p.func_78261_a(label, (res.func_78326_a() - mc.field_71466_p.func_78256_a(label)) / 2, res.func_78328_b() / 2 - 45, 0xffffff);
                }
            }
        }
    }
}
