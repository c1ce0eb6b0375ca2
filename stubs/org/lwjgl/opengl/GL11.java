package org.lwjgl.opengl;

/**
 * Stand-in for LWJGL's GL11: the OpenGL constants that the mod names, and calls that do
 * nothing, since the stand-in game has no GL context; what is drawn is kept by the Tessellator.
 */
public final class GL11 {
    public static final int GL_CURRENT_BIT = 0x1;
    public static final int GL_LIGHTING_BIT = 0x40;
    public static final int GL_DEPTH_BUFFER_BIT = 0x100;
    public static final int GL_ENABLE_BIT = 0x2000;
    public static final int GL_COLOR_BUFFER_BIT = 0x4000;
    public static final int GL_TEXTURE_BIT = 0x40000;
    public static final int GL_ALL_ATTRIB_BITS = 0xFFFFF;
    public static final int GL_ONE = 1;
    public static final int GL_SRC_ALPHA = 0x302;
    public static final int GL_ONE_MINUS_SRC_ALPHA = 0x303;
    public static final int GL_CULL_FACE = 0xB44;
    public static final int GL_LIGHTING = 0xB50;
    public static final int GL_DEPTH_TEST = 0xB71;
    public static final int GL_ALPHA_TEST = 0xBC0;
    public static final int GL_BLEND = 0xBE2;
    public static final int GL_TEXTURE_2D = 0xDE1;
    public static final int GL_SMOOTH = 0x1D01;

    private GL11() {
    }

    public static void glPushAttrib(int mask) {
    }

    /**
     * No attribute stack here, so a pop without a push gives no stack-underflow error as OpenGL
     * does.
     */
    public static void glPopAttrib() {
    }

    public static void glPushMatrix() {
    }

    public static void glPopMatrix() {
    }

    public static void glEnable(int cap) {
    }

    public static void glDisable(int cap) {
    }

    public static void glBlendFunc(int sfactor, int dfactor) {
    }

    public static void glColor4f(float red, float green, float blue, float alpha) {
    }

    public static void glShadeModel(int mode) {
    }

    public static void glDepthMask(boolean flag) {
    }
}
