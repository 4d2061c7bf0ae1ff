// Stand-in for Minecraft's LookController.
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;

public class LookController {
    public LookController(MobEntity mob) {}

    /**
     * Sets no look target here.
     */
    public void func_75651_a(Entity target, float yawSpeed, float pitchSpeed) {}
}
