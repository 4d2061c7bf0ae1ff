// Stand-in for Minecraft's ITextComponent: a chat text with formatted and plain forms (the same here).
package net.minecraft.util.text;

public interface ITextComponent {
    String func_150260_c();
    /**
     * This matches the plain text here, unlike Minecraft's, which adds formatting codes.
     */
    default String func_150254_d() { return func_150260_c(); }
}
