// Stand-in for Minecraft's PlayerController: only what the mod calls.
package net.minecraft.client.multiplayer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;

public class PlayerController {
    public float func_78757_d() { return 4.5F; }
    public boolean func_78749_i() { return false; }
    public void func_78764_a(PlayerEntity player, Entity target) {}
}
