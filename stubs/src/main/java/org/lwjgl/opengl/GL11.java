// Stand-in for the host (Minecraft 1.12.2 / Forge): the OpenGL 1.1 constants and calls used; there is no display, so the calls do nothing.
package org.lwjgl.opengl;

public class GL11 {
    public static final int GL_ONE = 1;
    public static final int GL_QUADS = 7;
    public static final int GL_LIGHTING_BIT = 0x40;
    public static final int GL_SRC_ALPHA = 0x302;

    public static void glPushAttrib(int mask) {
    }

    public static void glPopAttrib() {
    }
}
