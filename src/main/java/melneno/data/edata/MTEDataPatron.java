/*
 * Villager data that snapshots each trade offer's demand and restores those values after a
 * countdown. memoryDemands records demands keyed by offer index, startTimer arms the timer, and
 * each tick call counts it down. On reaching zero, resetMerchant writes the saved demands back
 * into the offers and clears the record.
 */
package melneno.data.edata;

import melneno.util.MTUtil;

import javax.annotation.Nullable;

import lombok.val;

import net.minecraft.entity.Entity;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.MerchantOffer;
import net.minecraft.nbt.CompoundNBT;

public final class MTEDataPatron extends AMTEData {

    private final AMTEDEntry.MTEDEInteger timer = new AMTEDEntry.MTEDEInteger(this, "timer", 0);
    private final AMTEDEntry.MTEDECompound offerDemand = new AMTEDEntry.MTEDECompound(this, "offerDemand", new CompoundNBT());

    public MTEDataPatron(Entity entity, EMTEDataID<?> dataID) {
        super(entity, dataID);
    }

    @Override
    public void init() {

    }

    @Override
    public void onSpawn(EMTSpawnType spawnType, @Nullable PlayerEntity oldPlayer) {

    }

    @Override
    public void activate() {
    }

    //////////////////////////////////////////////////////////////////////////////////////////////

    public void startTimer() {
        // 20 * 60 * 10 = 12000 ticks, which is ten minutes at 20 ticks per second.
        this.timer.set(20 * 60 * 10);
    }

    private void resetMerchant() {
        val offers = ((VillagerEntity) this.entity).func_213706_dY();
        // Keys are offer indices as strings, so "2" restores offer 2. The cast relies on PATRON
        // allowing only villagers.
        for (val key : this.offerDemand.get().func_150296_c()) {
            val offer = Integer.parseInt(key);
            val demand = this.offerDemand.get().func_74762_e(key);
            MTUtil.setValue(MerchantOffer.class, offers.get(offer),
                    "demand", "field_222230_h", demand);
        }
        this.offerDemand.set(new CompoundNBT());
    }

    public void tick() {
        int t = this.timer.get();
        // A timer of zero means idle; the reset fires once, on the call that brings the timer from
        // 1 down to 0.
        if (t > 0) {
            this.timer.set(--t);
            if (t == 0) this.resetMerchant();
        }
    }

    public void memoryDemands() {
        val offers = ((VillagerEntity) this.entity).func_213706_dY();
        for (int offer = 0; offer < offers.size(); offer++) {
            val key = String.valueOf(offer);
            // Only the first demand seen for each offer is kept, so repeated calls before a reset
            // do not overwrite it.
            if (!this.offerDemand.get().func_74764_b(key)) {
                val demand = offers.get(offer).func_225482_k();
                this.offerDemand.get().func_74768_a(key, demand);
            }
        }
    }

}
