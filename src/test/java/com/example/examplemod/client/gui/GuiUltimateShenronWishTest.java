/*
 * Drives GuiUltimateShenronWish through keyboard and mouse events and the network round trip to
 * the server. Each chosen wish reaches the server, and the server's reply sets the wishes
 * remaining that the screen shows. When the session's second wish is taken, the screen closes.
 * Further tests check that the server ignores an index out of range and that the channel is
 * missing before pre-init.
 */
package com.example.examplemod.client.gui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.example.examplemod.InGame;
import com.example.examplemod.network.HexFracNet;
import com.example.examplemod.network.PacketUltimateShenronWishSelect;

import cpw.mods.fml.common.Loader;

import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

@RunWith(InGame.class)
public class GuiUltimateShenronWishTest {
    /** Runs one tick and frame of the game, and returns the text that the frame drew. */
    private static String frame(Minecraft mc) {
        // One call runs a tick and a frame, so queued input, the server's reply and the drawing
        // all happen within it.
        mc.func_71411_J();
        StringBuilder text = new StringBuilder();
        // Joining the drawn texts with newlines lets the tests search the whole frame with
        // contains.
        for (FontRenderer.Drawn drawn : mc.field_71466_p.drawn) text.append(drawn.text).append('\n');
        return text.toString();
    }

    private static Minecraft openScreen() throws Exception {
        Loader.startGame(Files.createTempDirectory("game").toFile());
        Loader.startServer();
        Minecraft mc = Minecraft.func_71410_x();
        mc.func_147108_a(new GuiUltimateShenronWish(1));
        return mc;
    }

    @Test
    public void wishesGoFromTheInputToTheServerAndBack() throws Exception {
        Minecraft mc = openScreen();
        GuiUltimateShenronWish screen = (GuiUltimateShenronWish) mc.field_71462_r;
        // Down then Return picks a wish. Within the same frame the server's answer already shows 1
        // of the session's 2 wishes left, and no waiting text.
        Keyboard.queueEvent(Keyboard.KEY_DOWN, '\0', true);
        Keyboard.queueEvent(Keyboard.KEY_RETURN, '\r', true);
        String shown = frame(mc);
        assertTrue(shown.contains("\u00a7c\u00a7lTranscendent Training"));
        assertTrue(shown.contains("Wishes Remaining: \u00a7f1"));
        assertFalse(shown.contains("Granting wish..."));

        // Escape does not close the screen while one wish is still left.
        Keyboard.queueEvent(Keyboard.KEY_ESCAPE, '\0', true);
        frame(mc);
        assertSame(screen, mc.field_71462_r);

        // Once the list has settled, bar 2 stands one slot below the middle, at (100, 159) on
        // the 427x240 screen: (200, 160) in display pixels from the bottom.
        for (int i = 0; i < 40; i++) frame(mc);
        // The first click on bar 2 shows its wish's name. The second click takes the session's
        // last wish, and the screen closes.
        Mouse.queueEvent(200, 160, 0, true, 0);
        assertTrue(frame(mc).contains("\u00a7c\u00a7lDivine Might"));
        Mouse.queueEvent(200, 160, 0, true, 0);
        frame(mc);
        assertNull(mc.field_71462_r);
    }

    @Test
    public void serverIgnoresAnIndexOutOfRange() throws Exception {
        Minecraft mc = openScreen();
        // Index 11 is one past the last of the 11 wishes, so the server keeps the count at 2.
        // Index 0 then takes one, leaving 1.
        HexFracNet.requireChannel().sendToServer(new PacketUltimateShenronWishSelect(11));
        assertTrue(frame(mc).contains("Wishes Remaining: \u00a7f2"));
        HexFracNet.requireChannel().sendToServer(new PacketUltimateShenronWishSelect(0));
        assertTrue(frame(mc).contains("Wishes Remaining: \u00a7f1"));
    }

    @Test
    public void channelIsRequiredBeforePreInit() {
        // No game was started, so pre-init never ran HexFracNet.init and requireChannel throws.
        assertThrows(IllegalStateException.class, HexFracNet::requireChannel);
    }
}
