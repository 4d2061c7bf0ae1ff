/*
 * Base for per-entity data objects that are themselves NBT compounds, stored inside a root
 * compound under the key "melneno" in the entity's own data. Each instance knows its entity and
 * the EMTEDataID that made it, and collects the AMTEDEntry objects that write into it. Static
 * helpers create and fetch that root and keep presence-only flags in it.
 */
package melneno.data.edata;

import melneno.core.MTPacketHandler;
import melneno.network.MTMessageEData;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import lombok.val;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;

public abstract class AMTEData extends CompoundNBT {

    public final Entity entity;
    public final EMTEDataID<?> dataID;

    /**
     * Filled by each AMTEDEntry constructor as the subclass's entry fields are initialized.
     */
    public final List<AMTEDEntry<?>> entries = new ArrayList<>();

    public AMTEData(Entity entity, EMTEDataID<?> dataID) {
        this.entity = entity;
        this.dataID = dataID;
    }

    public abstract void init();

    //////////////////////////////////////////////////////////////////////////////////////////////

    public abstract void onSpawn(EMTSpawnType spawnType, @Nullable PlayerEntity oldPlayer);

    public abstract void activate();

    /**
     * The message direction comes from the entity's field_70170_p.field_72995_K flag: false
     * broadcasts through sendToAll, true sends to the server. Activation runs locally after
     * sending, and only when needActivate is set.
     */
    public final void syncData(boolean needActivate) {
        if (!this.entity.field_70170_p.field_72995_K) {
            MTPacketHandler.sendToAll(new MTMessageEData(this.entity, needActivate, this.dataID));
        } else {
            MTPacketHandler.sendToServer(new MTMessageEData(this.entity, needActivate, this.dataID));
        }
        if (needActivate) this.activate();
    }

    //////////////////////////////////////////////////////////////////////////////////////////////

    public enum EMTSpawnType {
        INITIAL, LOAD, RESPAWN, TRAVEL
    }

    private final static String KEY_ROOT = "melneno";

    public static void createRootNBT(Entity entity) {
        entity.getEntityData().func_218657_a(KEY_ROOT, new CompoundNBT());
    }

    public static @Nullable CompoundNBT getRootNBT(Entity entity) {
        val nbt = entity.getEntityData();
        // Returns null rather than creating the root; EMTEDataID creates the root on demand.
        return nbt.func_74764_b(KEY_ROOT) ? nbt.func_74775_l(KEY_ROOT) : null;
    }

    //////////////////////////////////////////////////////////////////////////////////////////////

    public enum EMTEDataFlag {
        ONSPAWNDONE;

        /**
         * Flag keys start with an underscore, so ONSPAWNDONE is stored as "_ONSPAWNDONE" and
         * cannot clash with a data name such as "SKILL".
         */
        public final String key = "_" + this.name();
    }

    public static void setFlag(Entity entity, EMTEDataFlag v, boolean b) {
        val nbt = getRootNBT(entity);
        if (nbt == null) return;
        // Only the key's presence counts: true writes an entry, false removes it, and getFlag
        // ignores the stored value. With no root, setting a flag does nothing and reading one
        // yields false.
        if (b) nbt.func_74757_a(v.key, true);
        else if (nbt.func_74764_b(v.key)) nbt.func_82580_o(v.key);
    }

    public static boolean getFlag(Entity entity, EMTEDataFlag v) {
        val nbt = getRootNBT(entity);
        if (nbt == null) return false;
        else return nbt.func_74764_b(v.key);
    }

}
