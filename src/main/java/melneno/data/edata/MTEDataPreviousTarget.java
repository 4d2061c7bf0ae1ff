/*
 * Mob data that keeps the previous target in a plain Java field rather than as an entry, so it
 * writes no keys into the compound; its init, onSpawn and activate do nothing.
 */
package melneno.data.edata;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;

public final class MTEDataPreviousTarget extends AMTEData {

    public @Nullable LivingEntity previousTarget = null;

    public MTEDataPreviousTarget(Entity entity, EMTEDataID<?> dataID) {
        super(entity, dataID);
    }

    @Override
    public void init() {
    }

    @Override
    public void onSpawn(EMTSpawnType spawnType, PlayerEntity oldPlayer) {
    }

    @Override
    public void activate() {
    }

}
