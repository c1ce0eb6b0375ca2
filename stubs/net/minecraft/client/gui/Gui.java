package net.minecraft.client.gui;

import net.minecraft.client.renderer.Tessellator;

/** Stand-in for the game's Gui: rectangles, gradients and centred text. */
public class Gui {
    /** A rectangle from the top colour down to the bottom one; the coremod patches this. */
    protected void func_73733_a(int x1, int y1, int x2, int y2, int top, int bottom) {
        quad(x1, y1, x2, y2, top, bottom);
    }

    public static void func_73734_a(int x1, int y1, int x2, int y2, int colour) {
        // Reversed corners are not reordered in this stub; the game swaps them first.
        quad(x1, y1, x2, y2, colour, colour);
    }

    public void func_73732_a(FontRenderer font, String text, int x, int y, int colour) {
        font.func_78261_a(text, x - font.func_78256_a(text) / 2, y, colour);
    }

    private static void quad(int x1, int y1, int x2, int y2, int top, int bottom) {
        Tessellator t = Tessellator.field_78398_a;
        t.func_78382_b();
        t.func_78370_a(top >> 16 & 255, top >> 8 & 255, top & 255, top >>> 24);
        t.func_78377_a(x2, y1, 0.0D);
        t.func_78377_a(x1, y1, 0.0D);
        t.func_78370_a(bottom >> 16 & 255, bottom >> 8 & 255, bottom & 255, bottom >>> 24);
        t.func_78377_a(x1, y2, 0.0D);
        t.func_78377_a(x2, y2, 0.0D);
        t.func_78381_a();
    }
}
