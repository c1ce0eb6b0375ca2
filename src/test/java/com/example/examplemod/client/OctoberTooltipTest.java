/*
 * Checks the coremod's October recolouring of gradients drawn through Gui. A full tooltip
 * background becomes a panel of strips and sprites, a narrow one becomes a single recoloured quad,
 * and the border becomes one solid quad. Other colours and reversed rectangles pass through
 * unchanged. The config option turns all of this off. A separate test checks how
 * OctoberTooltipPanelRenderer recolours a tooltip's parts by the order they are drawn.
 */
package com.example.examplemod.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.example.examplemod.InGame;
import com.example.examplemod.ModConfig;

import cpw.mods.fml.common.Loader;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

import org.junit.Test;
import org.junit.runner.RunWith;

/** Runs in October: the surefire JVM's clock is set by libfaketime (pom.xml). */
@RunWith(InGame.class)
public class OctoberTooltipTest {
    /**
     * Vanilla tooltips fill their background with this colour, and the tests use it to draw that
     * background.
     */
    private static final int FILL = 0xF0100010;
    /**
     * The colour the themed tooltip gives to its plain background quads in
     * tooltipQuadsAreRecolouredByTheirOrder.
     */
    private static final int DARK = 0xF01B0B04;
    /**
     * The tessellator collects every quad drawn into this list. draw and the tests clear it first,
     * so each check sees only the quads of the draws that follow.
     */
    private final List<Tessellator.Quad> quads = Tessellator.field_78398_a.quads;

    /** Draws one gradient through Gui, patched by the coremod's transformer as the game loads it. */
    private void draw(int x1, int y1, int x2, int y2, final int top, final int bottom) {
        quads.clear();
        // An anonymous subclass can reach Gui's protected func_73733_a from its initializer.
        // Creating the subclass runs the patched method once.
        new Gui() {
            {
                func_73733_a(x1, y1, x2, y2, top, bottom);
            }
        };
    }

    private static void assertQuad(Tessellator.Quad quad, int top, int bottom) {
        // Corners 0 and 1 must carry the top colour and corners 2 and 3 the bottom colour.
        assertEquals(Arrays.asList(top, top, bottom, bottom),
                Arrays.asList(quad.colour(0), quad.colour(1), quad.colour(2), quad.colour(3)));
    }

    @Test
    public void vanillaTooltipGradientsAreRecoloured() throws Exception {
        Loader.startGame(Files.createTempDirectory("game").toFile());
        List<ResourceLocation> bound = Minecraft.func_71410_x().func_110434_K().bound;

        // A 100x40 background in the fill colour becomes 42 quads, none of them in the fill
        // colour. The pumpkin and maple leaf textures are bound for its sprites.
        draw(0, 0, 100, 40, FILL, FILL);
        assertEquals("34 strips and 8 sprites", 42, quads.size());
        for (Tessellator.Quad quad : quads) assertNotEquals(FILL, quad.colour(0));
        assertTrue(bound.contains(new ResourceLocation("hexcolortext", "textures/seasonal/pumpkin.png")));
        assertTrue(bound.contains(new ResourceLocation("hexcolortext", "textures/seasonal/maple_leaf.png")));

        // The same fill on a rectangle only 9 wide gives no panel, just one quad in a solid
        // 0xF0200F09.
        draw(0, 0, 9, 40, FILL, FILL);
        assertEquals(1, quads.size());
        assertQuad(quads.get(0), 0xF0200F09, 0xF0200F09);

        // The vanilla border gradient, 0x505000FF to 0x5028007F, becomes one quad of a single
        // colour with alpha 0xB0.
        draw(0, 0, 100, 40, 0x505000FF, 0x5028007F);
        assertEquals(1, quads.size());
        int edge = quads.get(0).colour(0);
        assertEquals(0xB0, edge >>> 24);
        assertQuad(quads.get(0), edge, edge);

        // Colours outside the vanilla tooltip's pass through unchanged. So does the fill colour
        // when x1 is greater than x2.
        draw(0, 0, 100, 40, 0xFF000000, 0xFF202020);
        assertQuad(quads.get(0), 0xFF000000, 0xFF202020);
        draw(100, 0, 0, 40, FILL, FILL);
        assertEquals(1, quads.size());
        assertQuad(quads.get(0), FILL, FILL);
    }

    @Test
    public void configFileCanTurnTheThemeOff() throws Exception {
        File game = Files.createTempDirectory("game").toFile();
        File config = new File(game, "config/hexcolortext.cfg");
        config.getParentFile().mkdirs();
        Files.write(config.toPath(), Arrays.asList("general {", "    B:octoberHalloweenTooltips=false", "}"),
                StandardCharsets.UTF_8);
        // The file written above sits at the config path that Loader passes to pre-init, so
        // ModConfig reads false from it. With the option off, the fill gradient is drawn as given.
        Loader.startGame(game);
        assertFalse(ModConfig.octoberHalloweenTooltips);

        draw(0, 0, 100, 40, FILL, FILL);
        assertEquals(1, quads.size());
        assertQuad(quads.get(0), FILL, FILL);
    }

    @Test
    public void tooltipQuadsAreRecolouredByTheirOrder() throws Exception {
        Loader.startGame(Files.createTempDirectory("game").toFile());
        GuiScreen gui = new GuiScreen();
        // After beginTooltip with one line, six gradients are drawn as a tooltip draws them. They
        // give 47 quads: the first two and the two before the last are DARK, the panel's 42 stand
        // between them, and the last is a single-colour border at alpha 0xF0.
        OctoberTooltipPanelRenderer.beginTooltip(Collections.singletonList("Diamond Sword"));
        for (int part = 1; part <= 6; part++) {
            OctoberTooltipPanelRenderer.drawTooltipGradient(gui, 0, 0, 100, 40, FILL, FILL);
        }
        int n = quads.size();
        assertEquals("5 quads and the panel's 34 strips and 8 sprites", 47, n);
        assertQuad(quads.get(0), DARK, DARK);
        assertQuad(quads.get(1), DARK, DARK);
        assertQuad(quads.get(n - 3), DARK, DARK);
        assertQuad(quads.get(n - 2), DARK, DARK);
        int border = quads.get(n - 1).colour(0);
        assertEquals(0xF0, border >>> 24);
        assertNotEquals(DARK, border);
        assertQuad(quads.get(n - 1), border, border);

        quads.clear();
        // With an empty tooltip no theme applies, and each of the six gradients keeps its own
        // distinct colours as one quad.
        OctoberTooltipPanelRenderer.beginTooltip(Collections.emptyList());
        for (int part = 1; part <= 6; part++) {
            OctoberTooltipPanelRenderer.drawTooltipGradient(gui, 0, 0, 100, 40, FILL + part, FILL - part);
        }
        assertEquals(6, quads.size());
        for (int part = 1; part <= 6; part++) assertQuad(quads.get(part - 1), FILL + part, FILL - part);
    }
}
