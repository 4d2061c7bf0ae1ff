// Stand-in for Blaze3D's GlStateManager: every GL call the mod makes, doing nothing.
package com.mojang.blaze3d.platform;

public class GlStateManager {
    public static void pushMatrix() {}
    public static void popMatrix() {}
    public static void translated(double x, double y, double z) {}
    public static void translatef(float x, float y, float z) {}
    public static void scalef(float x, float y, float z) {}
    public static void color4f(float r, float g, float b, float a) {}
    public static void depthMask(boolean flag) {}
    public static void enableBlend() {}
    public static void disableBlend() {}
    public static void blendFunc(SourceFactor src, DestFactor dst) {}
    public static void alphaFunc(int func, float ref) {}
    public static void enableColorLogicOp() {}
    public static void disableColorLogicOp() {}
    public static void logicOp(LogicOp op) {}

    /**
     * Each enum has one constant here, while the game's enums list all blend factors and logic
     * ops.
     */
    public enum SourceFactor { SRC_ALPHA }
    public enum DestFactor { ONE_MINUS_SRC_ALPHA }
    public enum LogicOp { COPY_INVERTED }
}
