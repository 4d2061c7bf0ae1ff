// Stand-in for Minecraft's MovementInput: only the forward and strafe amounts the mod reads.
package net.minecraft.util;

public class MovementInput {
    public float field_78902_a;
    public float field_192832_b;
}
