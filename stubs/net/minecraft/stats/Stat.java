// Stand-in for Minecraft's Stat: a statistic of a type about a value.
package net.minecraft.stats;

public class Stat<T> {
    public Stat(StatType<T> type, T value) {}
}
