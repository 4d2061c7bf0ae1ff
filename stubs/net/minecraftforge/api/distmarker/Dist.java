// Stand-in for Forge's Dist: the client side only.
package net.minecraftforge.api.distmarker;

/**
 * This lacks DEDICATED_SERVER, which Forge's Dist also has.
 */
public enum Dist { CLIENT }
