// Stand-in for Minecraft's NonNullList: a plain list.
package net.minecraft.util;

import java.util.ArrayList;

/**
 * This accepts null elements, unlike Minecraft's NonNullList, which rejects them.
 */
public class NonNullList<E> extends ArrayList<E> {}
