// Stand-in for Minecraft's VillagerEntity: its offers.
package net.minecraft.entity.merchant.villager;

import net.minecraft.entity.AgeableEntity;
import net.minecraft.item.MerchantOffers;
import net.minecraft.world.World;

public class VillagerEntity extends AgeableEntity {
    private final MerchantOffers offers = new MerchantOffers();

    public VillagerEntity(World world) { super(world); }

    /**
     * Never filled; Minecraft populates trades on demand.
     */
    public MerchantOffers func_213706_dY() { return offers; }
}
