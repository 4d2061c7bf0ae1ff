// Stand-in for Minecraft's IPacket: marker for packets handed to a net handler.
package net.minecraft.network;

public interface IPacket<T> {}
