// Stand-in for Minecraft's PlayerController: only what the mod calls; an attack is handed to the server.
package net.minecraft.client.multiplayer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.thread.EffectiveSide;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class PlayerController {
    public float func_78757_d() { return 4.5F; }
    public boolean func_78749_i() { return false; }

    // On the server side, the server's player of the same id attacks the server's entity of the target's id.
    public void func_78764_a(PlayerEntity player, Entity target) {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        // With no server, or no server entity of that id, nothing happens; the game sends the
        // attack regardless.
        if (server == null) return;
        for (ServerPlayerEntity serverPlayer : server.func_184103_al().func_181057_v()) {
            if (serverPlayer.func_145782_y() != player.func_145782_y()) continue;
            Entity serverTarget = serverPlayer.field_70170_p.func_73045_a(target.func_145782_y());
            if (serverTarget == null) return;
            LogicalSide previous = EffectiveSide.get();
            EffectiveSide.set(LogicalSide.SERVER);
            try {
                MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(serverPlayer, serverTarget));
            } finally {
                EffectiveSide.set(previous);
            }
            return;
        }
    }
}
