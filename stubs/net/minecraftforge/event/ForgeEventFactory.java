// Stand-in for Forge's ForgeEventFactory: the hooks the mod calls, plain.
package net.minecraftforge.event;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;

public class ForgeEventFactory {
    public static void onPlayerDestroyItem(PlayerEntity player, ItemStack stack, Hand hand) {}
    /**
     * Nothing is posted here, unlike Forge's, which fires a cancelable ExplosionEvent.Start.
     */
    public static boolean onExplosionStart(World world, Explosion explosion) { return false; }
}
