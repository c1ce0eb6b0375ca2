/*
 * Sends FinalHakiClientEffects.receive signals of kinds 0 to 3, both for the local player and for
 * another entity. Frame by frame, it checks the HUD label, the number of quads drawn and whether
 * the use-item key is held. The local label follows only the local player's signals, while flames
 * from any caster add quads. A frame without a world clears the other caster's effect.
 */
package com.example.examplemod.client.haki;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.examplemod.InGame;

import cpw.mods.fml.common.Loader;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.EntityLivingBase;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The mod's start registers the effects on both buses; each frame posts the tick, world and HUD events. */
@RunWith(InGame.class)
public class FinalHakiClientEffectsTest {
    private final List<Tessellator.Quad> quads = Tessellator.field_78398_a.quads;
    private Minecraft mc;

    private List<String> frame() {
        mc.func_71411_J();
        List<String> labels = new ArrayList<String>();
        for (FontRenderer.Drawn drawn : mc.field_71466_p.drawn) labels.add(drawn.text);
        return labels;
    }

    /**
     * Only kind, caster and ticks vary. The other five arguments are always 0, 64, 0, 1 and 0.
     */
    private static void send(int kind, int caster, int ticks) {
        FinalHakiClientEffects.receive((byte) kind, caster, ticks, 0, 64, 0, 1, 0);
    }

    @Test
    public void effectsFollowTheCastersSignals() throws Exception {
        Loader.startGame(Files.createTempDirectory("game").toFile());
        Loader.startServer();
        mc = Minecraft.func_71410_x();
        WorldClient world = mc.field_71441_e;
        int me = mc.field_71439_g.func_145782_y();
        EntityLivingBase other = new EntityLivingBase();
        world.func_72838_d(other);
        KeyBinding use = mc.field_71474_y.field_74313_G;

        // For the local player, kind 0 shows the awakening label with 10 flame quads, and kind 1
        // shows the ready label with 16 quads.
        send(0, me, 100);
        assertEquals(Collections.singletonList("Final Haki Slash - AWAKENING"), frame());
        assertEquals("cloak flames", 10, quads.size());
        send(1, me, 100);
        assertEquals(Collections.singletonList("Final Haki Slash - READY [RMB]"), frame());
        assertEquals(16, quads.size());

        // The use key is held before kind 2 arrives. The slash frame then shows its label and 48
        // quads, and the key is released.
        KeyBinding.func_74510_a(use.func_151463_i(), true);
        send(2, me, 40);
        assertEquals(Collections.singletonList("FINAL HAKI SLASH"), frame());
        assertEquals("the slash alone", 48, quads.size());
        assertFalse(use.func_151470_d());

        // Another caster's kind 0 adds its 10 flame quads without changing the local label, and
        // its kind 3 removes them.
        send(0, other.func_145782_y(), 100);
        assertEquals(Collections.singletonList("FINAL HAKI SLASH"), frame());
        assertEquals(48 + 10, quads.size());
        send(3, other.func_145782_y(), 100);
        frame();
        assertEquals(48, quads.size());

        // clearLocalInputIfCaster releases the held use key only when the id given is the local
        // player's.
        KeyBinding.func_74510_a(use.func_151463_i(), true);
        FinalHakiClientEffects.clearLocalInputIfCaster(other.func_145782_y());
        assertTrue(use.func_151470_d());
        FinalHakiClientEffects.clearLocalInputIfCaster(me);
        assertFalse(use.func_151470_d());

        // Kind 2 was sent with 40 ticks. The frames at the three checks after it, these 36 and the
        // next one make 40, so that frame shows no label and draws no quads.
        for (int tick = 0; tick < 36; tick++) frame();
        assertEquals(Collections.emptyList(), frame());
        assertEquals("the slash's 40 ticks are over", 0, quads.size());

        send(0, other.func_145782_y(), 100);
        frame();
        assertEquals(10, quads.size());
        // After one frame with no world, the other caster's flames are gone once the world is
        // back.
        mc.field_71441_e = null;
        frame();
        mc.field_71441_e = world;
        frame();
        assertEquals(0, quads.size());
    }
}
