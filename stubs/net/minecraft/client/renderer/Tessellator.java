package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game's Tessellator: instead of sending vertices to OpenGL it keeps every
 * drawn quad (positions, colour, u,v) in {@link #quads}, as a screenshot would show it.
 */
public class Tessellator {
    public static final Tessellator field_78398_a = new Tessellator();

    public static final class Quad {
        /** x, y, z, u, v and ARGB colour of each corner, in drawing order. */
        public final double[][] corners;

        Quad(double[][] corners) {
            this.corners = corners;
        }

        public int colour(int corner) {
            return (int) (long) corners[corner][5];
        }
    }

    /** Every quad drawn since the list was last cleared. */
    public final List<Quad> quads = new ArrayList<Quad>();
    private final List<double[]> vertices = new ArrayList<double[]>();
    private int colour = -1;

    /** Starts drawing quads, in white until a colour is set. */
    public void func_78382_b() {
        // This stub does not check for a draw already in progress; the game throws if one has
        // started.
        vertices.clear();
        colour = -1;
    }

    public void func_78370_a(int r, int g, int b, int a) {
        colour = clamp(a) << 24 | clamp(r) << 16 | clamp(g) << 8 | clamp(b);
    }

    public void func_78369_a(float r, float g, float b, float a) {
        func_78370_a(Math.round(r * 255), Math.round(g * 255), Math.round(b * 255), Math.round(a * 255));
    }

    public void func_78377_a(double x, double y, double z) {
        func_78374_a(x, y, z, 0.0D, 0.0D);
    }

    public void func_78374_a(double x, double y, double z, double u, double v) {
        vertices.add(new double[] { x, y, z, u, v, colour });
    }

    /** Draws what was added, four vertices a quad. */
    public int func_78381_a() {
        // This stub does not refuse a draw that was never started; the game throws then.
        int count = vertices.size();
        for (int i = 0; i + 4 <= count; i += 4) {
            quads.add(new Quad(vertices.subList(i, i + 4).toArray(new double[4][])));
        }
        vertices.clear();
        return count;
    }

    private static int clamp(int channel) {
        return Math.max(0, Math.min(255, channel));
    }
}
