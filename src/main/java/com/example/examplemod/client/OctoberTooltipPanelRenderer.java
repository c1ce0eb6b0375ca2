/*
 * Recolors tooltip background quads with an animated orange-brown palette in October when
 * ModConfig.octoberHalloweenTooltips is on, through two independent routes.
 * tryDrawVanillaTooltipGradient recognizes tooltip quads by their exact colors and draws the
 * replacement itself. beginTooltip followed by drawTooltipGradient counts the quads of one tooltip
 * in a per-thread PanelState and recolors each one by its position. Both routes share
 * drawAnimatedPanel, drawDriftingAutumnSprites and drawGradient, each of which saves and restores
 * the GL attribute bits it changes, and both take time from System.nanoTime wrapped every 120
 * seconds.
 */
package com.example.examplemod.client;

import com.example.examplemod.ModConfig;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Calendar;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

/**
 * Seasonal October palette for tooltip panels drawn through vanilla GuiScreen,
 * covering regular and modded items alike.
 */
@SideOnly(Side.CLIENT)
public final class OctoberTooltipPanelRenderer {
    /**
     * These textures are looked up under the hexcolortext domain; drawDriftingAutumnSprites uses
     * the pumpkin for every third sprite and the leaf for the rest.
     */
    private static final ResourceLocation PUMPKIN =
            new ResourceLocation("hexcolortext", "textures/seasonal/pumpkin.png");
    private static final ResourceLocation LEAF =
            new ResourceLocation("hexcolortext", "textures/seasonal/maple_leaf.png");

    /**
     * Per-thread progress through one tooltip: part counts the quads drawn since beginTooltip, and
     * themed caches that tooltip's October and config decision.
     */
    private static final class PanelState {
        int part;
        boolean themed;
    }

    /**
     * Each thread gets its own PanelState, created on its first get, so counting quads in one
     * thread never advances another thread's counter.
     */
    private static final ThreadLocal<PanelState> STATE = new ThreadLocal<PanelState>() {
        @Override
        protected PanelState initialValue() {
            return new PanelState();
        }
    };
    /**
     * Plain static flags make each activation message print once per class load; unlike PanelState
     * they are not per thread.
     */
    private static boolean reportedVanillaHook;
    private static boolean reportedPaletteHook;

    private OctoberTooltipPanelRenderer() {
    }

    /**
     * Recolors a gradient quad when its colors match the vanilla tooltip fill
     * or border palette during October. Returns true when the quad was drawn here.
     */
    public static boolean tryDrawVanillaTooltipGradient(int x1, int y1, int x2, int y2, int top, int bottom) {
        // Empty or inverted rectangles are left to the caller before any color test runs.
        if (x2 <= x1 || y2 <= y1) {
            return false;
        }
        // Only quads with these exact ARGB values are claimed: the fill must use the same color at
        // top and bottom, while the border may use either soft color at each end, so 0x505000ff
        // over 0x5028007f matches.
        final int fill = 0xf010_0010;
        final int softTop = 0x5050_00ff;
        final int softBottom = 0x5028_007f;
        boolean isTooltipFill = top == fill && bottom == fill;
        boolean isSoftBorder = (top == softTop || top == softBottom)
                && (bottom == softTop || bottom == softBottom);
        if (!isTooltipFill && !isSoftBorder) {
            return false;
        }
        // The config flag and month are checked after the color test, so ordinary gradients return
        // without a Calendar lookup; Calendar.MONTH is zero-based and is compared against the
        // Calendar.OCTOBER constant.
        if (!ModConfig.octoberHalloweenTooltips || Calendar.getInstance().get(Calendar.MONTH) != Calendar.OCTOBER) {
            return false;
        }
        if (!reportedPaletteHook) {
            reportedPaletteHook = true;
            System.out.println("[HexHalloween] Vanilla tooltip palette detected; orange panel active");
        }
        // Wrapping nanoTime at 120 s keeps the float small enough to hold sub-second precision;
        // 125.5 s past the nanoTime origin yields 5.5.
        float seconds = (System.nanoTime() % 120000000000L) / 1000000000.0f;
        if (isTooltipFill) {
            // Fills under 10 pixels wide or 5 high get one flat dark color instead of strips and
            // sprites.
            if (x2 - x1 >= 10 && y2 - y1 >= 5) {
                drawAnimatedPanel(x1, y1, x2, y2, seconds);
                drawDriftingAutumnSprites(x1, y1, x2, y2, seconds);
            } else {
                drawGradient(x1, y1, x2, y2, 0xf020_0f09, 0xf020_0f09);
            }
        } else {
            // edgePulse swings between 0 and 1 about every 5.2 s (2π / 1.2), so the blend weight
            // runs from 0.26 to 0.60 while the alpha byte stays at 0xb0.
            float edgePulse = 0.5f + 0.5f * (float) Math.sin(seconds * 1.2f);
            int edgeColor = 0xb000_0000 | blendRgb(0x49200b, 0x9a521f, 0.26f + 0.34f * edgePulse);
            drawGradient(x1, y1, x2, y2, edgeColor, edgeColor);
        }
        return true;
    }

    /** Resets the per-tooltip quad counter and decides whether this tooltip is themed. */
    public static void beginTooltip(List<?> lines) {
        PanelState state = STATE.get();
        // Resetting part here is what makes drawTooltipGradient number quads from 1 for each
        // tooltip; without this call the count carries on from the previous tooltip.
        state.part = 0;
        if (!reportedVanillaHook) {
            reportedVanillaHook = true;
            System.out.println("[HexHalloween] Vanilla GuiScreen tooltip panel renderer active for regular and modded items");
        }
        // A null or empty line list makes themed false, so that tooltip keeps its original colors.
        state.themed = lines != null && !lines.isEmpty()
                && ModConfig.octoberHalloweenTooltips
                && Calendar.getInstance().get(Calendar.MONTH) == Calendar.OCTOBER;
    }

    /**
     * Draws one tooltip background quad. When themed, the third quad becomes the
     * animated panel and the others are recolored by their order in the tooltip.
     */
    public static void drawTooltipGradient(GuiScreen gui, int x1, int y1, int x2, int y2, int originalTop, int originalBottom) {
        PanelState state = STATE.get();
        // The counter advances even for quads drawn unthemed, so the numbering always follows the
        // caller's draw order.
        int part = ++state.part;
        // Unthemed tooltips and inverted rectangles are drawn with the caller's own colors.
        if (!state.themed || x2 <= x1 || y2 <= y1) {
            drawGradient(x1, y1, x2, y2, originalTop, originalBottom);
            return;
        }
        float seconds = (System.nanoTime() % 120000000000L) / 1000000000.0f;
        // The third quad of a tooltip becomes the animated panel with sprites; quads 1, 2, 4 and 5
        // get the flat dark 0xf01b0b04, and quad 6 onward gets the breathing border color.
        if (part == 3) {
            drawAnimatedPanel(x1, y1, x2, y2, seconds);
            drawDriftingAutumnSprites(x1, y1, x2, y2, seconds);
            return;
        }
        // breath runs from 0 to 1 over about 3.9 s, and scaling it by 0.47 caps the blend at 47%;
        // at breath 1 the red channel is 118 × 0.53 + 234 × 0.47 = 172 after truncation.
        float breath = 0.5f + 0.5f * (float) Math.sin(seconds * 1.6f);
        int border = blendRgb(0x76300b, 0xea7819, breath * 0.47f);
        // blendRgb returns only 24 bits, so an alpha byte of 0xf0 is ORed in here.
        int soft = 0xf000_0000 | border;
        drawGradient(x1, y1, x2, y2, part <= 5 ? 0xf01b_0b04 : soft, part <= 5 ? 0xf01b_0b04 : soft);
    }

    /**
     * Fills the panel with vertical strips whose brightness follows a sine wave across the width,
     * and the wave slides as seconds grows.
     */
    private static void drawAnimatedPanel(int x1, int y1, int x2, int y2, float seconds) {
        int width = x2 - x1;
        // The panel gets about one strip per 3 pixels, clamped to 1..120: a 100-pixel panel gives
        // (100 + 2) / 3 = 34 strips, and any panel from 358 pixels wide stays at 120.
        int stripCount = Math.max(1, Math.min(120, (width + 2) / 3));
        float timePulse = 0.5f + 0.5f * (float) Math.sin(seconds * 1.36f);
        for (int i = 0; i < stripCount; i++) {
            float u = (i + 0.5f) / stripCount;
            float flow = 0.5f + 0.5f * (float) Math.sin(u * (float)(Math.PI * 2.0d) - seconds * 0.58f);
            int base = blendRgb(0x241006, 0x834015, 0.19f + 0.49f * flow + 0.06f * timePulse);
            // Edges are computed from the integer product before dividing, so neighbouring strips
            // share edges and the last one ends exactly at x2.
            int sx1 = x1 + width * i / stripCount;
            int sx2 = x1 + width * (i + 1) / stripCount;
            // Each strip darkens downward by blending 24% toward 0x1A0905, with alpha 0xef at the
            // top and 0xf0 at the bottom.
            drawGradient(sx1, y1, sx2, y2,
                    0xef000000 | base,
                    0xf0000000 | blendRgb(base, 0x1A0905, 0.24f));
        }
    }

    /**
     * Draws faint pumpkin and leaf sprites falling through the panel; each sprite's phase, speed
     * and column come only from its index, so the pattern stays the same from frame to frame.
     */
    private static void drawDriftingAutumnSprites(int x1, int y1, int x2, int y2, float seconds) {
        final int panelWidth = x2 - x1;
        final int panelHeight = y2 - y1;
        if (panelHeight <= 0 || panelWidth <= 0) {
            return;
        }
        // The sprite count scales with area, with height floored at 18, and is clamped to 3..12: a
        // 120×40 panel gives 4800 / 460 = 10, while 60×10 gives 60 × 18 / 460 = 2, raised to 3.
        int spriteCount = Math.min(12, Math.max(3, (panelWidth * Math.max(18, panelHeight)) / 460));
        // glPopAttrib in finally restores the caller's blend, texture, lighting, depth and current
        // color even when a sprite throws.
        GL11.glPushAttrib(GL11.GL_ENABLE_BIT | GL11.GL_TEXTURE_BIT | GL11.GL_COLOR_BUFFER_BIT
                | GL11.GL_CURRENT_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        try {
            GL11.glEnable(GL11.GL_BLEND);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            GL11.glEnable(GL11.GL_TEXTURE_2D);
            GL11.glDisable(GL11.GL_LIGHTING);
            // Depth testing is off so the sprites overlay the panel quads drawn just before them.
            GL11.glDisable(GL11.GL_DEPTH_TEST);
            Minecraft mc = Minecraft.func_71410_x();
            ResourceLocation boundTexture = null;
            for (int i = 0; i < spriteCount; i++) {
                // Stepping the index by the golden-ratio fraction and keeping only the fractional
                // part spreads start phases evenly; sprite 0 starts at 0.173 and sprite 1 at about
                // 0.791.
                float seed = fract(i * 0.61803398875f + 0.173f);
                float speed = 0.12f + fract(i * 0.317210f) * 0.09f;
                // Speed is measured in panel heights per second, from 0.12 to 0.21, so a sprite
                // crosses the panel in about 4.8 to 8.3 s before wrapping back to the top.
                float descentProgress = fract(seed + seconds * speed);
                float lateralSeed = fract(i * 0.41421356237f + 0.23f);
                float baseX = lateralSeed * Math.max(1.0f, panelWidth - 8.0f);
                float drift = (float) Math.sin(seconds * 0.80f + i * 1.79f) * 3.0f;
                // X is clamped to 1..panelWidth-8, or to 1 for panels 9 pixels wide or less, so
                // drift never pushes a sprite's left edge out of that band.
                float spriteX = x1 + Math.min(Math.max(1.0f, baseX + drift), Math.max(1.0f, panelWidth - 8.0f));
                float spriteY = y1 + descentProgress * (panelHeight - 2.0f);
                float spriteSize = i % 4 == 0 ? 6.0f : 4.0f;
                ResourceLocation texture = i % 3 == 0 ? PUMPKIN : LEAF;
                // The texture is rebound only when it differs from the last one bound in this
                // loop; boundTexture starts null, so the first sprite always binds.
                if (!texture.equals(boundTexture)) {
                    mc.func_110434_K().func_110577_a(texture);
                    boundTexture = texture;
                }
                // Alpha ramps up over the first seventh of the fall and down over the last
                // seventh: at progress 0.05, fade is 0.35 and the final alpha is 0.35 × 0.32 =
                // 0.112.
                float fade = Math.min(1.0f, Math.min(descentProgress * 7.0f, (1.0f - descentProgress) * 7.0f));
                GL11.glColor4f(1.0f, 0.93f, 0.83f, fade * 0.32f);
                drawSprite(spriteX, spriteY, spriteSize);
            }
        } catch (Throwable ignored) {
            // Sprite drawing failures are ignored so the tooltip itself still renders.
        } finally {
            GL11.glPopAttrib();
        }
    }

    /**
     * Places four corners at depth 301, one above the 300 that drawGradient uses, and gives each
     * corner 0 and 1 values that match its position.
     */
    private static void drawSprite(float x, float y, float size) {
        Tessellator tes = Tessellator.field_78398_a;
        tes.func_78382_b();
        tes.func_78374_a(x, y + size, 301.0d, 0.0d, 1.0d);
        tes.func_78374_a(x + size, y + size, 301.0d, 1.0d, 1.0d);
        tes.func_78374_a(x + size, y, 301.0d, 1.0d, 0.0d);
        tes.func_78374_a(x, y, 301.0d, 0.0d, 0.0d);
        tes.func_78381_a();
    }

    /**
     * Takes the fractional part toward negative infinity, so fract(-0.25) is 0.75 rather than
     * -0.25.
     */
    private static float fract(float value) {
        return value - (float) Math.floor(value);
    }

    /**
     * Mixes two 0xRRGGBB colors channel by channel, with t clamped to 0..1 and each channel
     * truncated; any alpha bits of a or b are dropped, so callers OR their own alpha back in.
     */
    private static int blendRgb(int a, int b, float t) {
        t = Math.max(0.0f, Math.min(1.0f, t));
        int r = (int)(((a >>> 16) & 0xff) * (1.0f - t) + ((b >>> 16) & 0xff) * t);
        int g = (int)(((a >>> 8) & 0xff) * (1.0f - t) + ((b >>> 8) & 0xff) * t);
        int b2 = (int)((a & 0xff) * (1.0f - t) + (b & 0xff) * t);
        return (r << 16) | (g << 8) | b2;
    }

    /**
     * Draws a vertical gradient: the top color goes on both upper corners and the bottom color on
     * both lower ones, each packed ARGB value split into red, green, blue and alpha bytes.
     */
    private static void drawGradient(int x1, int y1, int x2, int y2, int top, int bottom) {
        GL11.glPushAttrib(GL11.GL_ENABLE_BIT | GL11.GL_CURRENT_BIT | GL11.GL_COLOR_BUFFER_BIT
                | GL11.GL_TEXTURE_BIT | GL11.GL_LIGHTING_BIT);
        try {
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            GL11.glEnable(GL11.GL_BLEND);
            // With alpha test off, faint colors are blended instead of being dropped, and smooth
            // shading interpolates between the top and bottom colors.
            GL11.glDisable(GL11.GL_ALPHA_TEST);
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            GL11.glShadeModel(GL11.GL_SMOOTH);
            Tessellator tes = Tessellator.field_78398_a;
            tes.func_78382_b();
            tes.func_78370_a((top >>> 16) & 0xff, (top >>> 8) & 0xff, top & 0xff, (top >>> 24) & 0xff);
            tes.func_78377_a(x2, y1, 300.0d);
            tes.func_78377_a(x1, y1, 300.0d);
            tes.func_78370_a((bottom >>> 16) & 0xff, (bottom >>> 8) & 0xff, bottom & 0xff, (bottom >>> 24) & 0xff);
            tes.func_78377_a(x1, y2, 300.0d);
            tes.func_78377_a(x2, y2, 300.0d);
            tes.func_78381_a();
        } finally {
            // Popping in finally restores the caller's texture, blend, alpha-test, shade model and
            // current color even if drawing throws.
            GL11.glPopAttrib();
        }
    }

}
