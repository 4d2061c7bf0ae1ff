// Stand-in for Minecraft's Team (getTeam's return type).
package net.minecraft.scoreboard;

public class Team {
}
