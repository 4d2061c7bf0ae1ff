/*
 * Enum-like registry of entity data kinds, each tying a data class to the entity classes allowed
 * to carry it. The static block gives every constant its field name and position, and each
 * constant looks up a constructor for its data class up front. getData is the main entry point. It
 * finds or creates the root compound and returns the stored data object, building a new one when
 * the key is absent or holds a compound that is not an AMTEData, and copying saved values into it
 * in the latter case. setData, updateData and isValid use the same root lookup.
 */
package melneno.data.edata;

import melneno.util.MTUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Nullable;

import lombok.val;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;

import org.apache.commons.lang3.Validate;
import org.apache.logging.log4j.Level;

public final class EMTEDataID<T extends AMTEData> {

    // List all EntityData ID here.
    public static final EMTEDataID<MTEDataSkill> SKILL = new EMTEDataID<>(
            new Class[]{PlayerEntity.class},
            new Class[]{},
            // Empty array whose component type gives the data class
            new MTEDataSkill[]{}
    );

    public static final EMTEDataID<MTEDataPatron> PATRON = new EMTEDataID<>(
            new Class[]{VillagerEntity.class},
            new Class[]{},
            // Empty array whose component type gives the data class
            new MTEDataPatron[]{}
    );

    public static final EMTEDataID<MTEDataPreviousTarget> PREV_TARGET = new EMTEDataID<>(
            new Class[]{MobEntity.class},
            new Class[]{},
            // Empty array whose component type gives the data class
            new MTEDataPreviousTarget[]{}
    );

    //////////////////////////////////////////////////

    public static final EMTEDataID<?>[] values;

    static {
        // This block runs after the constants above are initialized, since static initializers run
        // in textual order. Only fields of exactly type EMTEDataID count, so the values array
        // field is skipped. Each constant's name becomes its field name, and its ordinal becomes
        // its index in values. If any constant fails to register, the count check throws.
        val _values = new ArrayList<EMTEDataID<?>>();
        val fields = Arrays.asList(EMTEDataID.class.getDeclaredFields());
        int count = 0;
        for (val field : fields) {
            if (field.getType() != EMTEDataID.class) continue;
            ++count;
            try {
                val dataID = (EMTEDataID<?>) field.get(null);
                dataID.name = field.getName();
                dataID.ordinal = _values.size();
                _values.add(dataID);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Validate.isTrue(_values.size() == count);
        values = _values.toArray(new EMTEDataID<?>[_values.size()]);
    }

    //////////////////////////////////////////////////

    private String name;
    private int ordinal;
    private final Class<?>[] whiteList;
    private final Class<?>[] blackList;
    private final Constructor<T> constructor;

    @SuppressWarnings({"rawtypes", "unchecked"})
    private EMTEDataID(Class<?>[] whiteList, Class<?>[] blackList, T... _dummy) {
        this.whiteList = whiteList;
        this.blackList = blackList;
        Constructor<T> _constructor = null;
        try {
            final Class<T> dataClass = (Class<T>) _dummy.getClass().getComponentType();
            _constructor = dataClass.getConstructor(Entity.class, EMTEDataID.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Validate.isTrue(_constructor != null);
        this.constructor = _constructor;
    }

    public final int ordinal() {
        return ordinal;
    }

    /**
     * Constructs the data and runs its init; any exception is printed and null is returned.
     */
    public T newData(Entity entity) {
        T eData = null;
        try {
            eData = this.constructor.newInstance(entity, this);
            eData.init();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return eData;
    }

    /**
     * For each key the entity's current data already holds, copies in the value eDataSrc has for
     * it; keys found only in eDataSrc are dropped. Returns false when the entity cannot carry this
     * data.
     */
    public boolean updateData(Entity entity, CompoundNBT eDataSrc) {
        val eData = this.getData(entity);
        if (eData == null) return false;
        for (val key : eData.func_150296_c()) {
            if (eDataSrc.func_74764_b(key))
                eData.func_218657_a(key, eDataSrc.func_74781_a(key));
        }
        return true;
    }

    public boolean setData(T eData) {
        // Each ID stores data only of its own kind, keyed by its name in the root.
        if (eData.dataID != this) {
            MTUtil.log(Level.WARN, "Entity data %s tried to overwrite data %s of %s (ID:%d), reject mismatching",
                    eData.dataID.name, this.name, eData.entity.func_200200_C_(), eData.entity.func_145782_y());
            return false;
        }
        val nbt = this.getRootNBT(eData.entity);
        if (nbt != null) {
            nbt.func_218657_a(this.name, eData);
            return true;
        } else return false;
    }

    public T getData(Entity entity) {
        val nbt = this.getRootNBT(entity);
        if (nbt == null) return null;
        // A missing entry is rebuilt from defaults and stored.
        if (!nbt.func_74764_b(this.name)) {
            MTUtil.log(Level.WARN, "Entity data %s of %s (ID:%d) was gone, create new entity data",
                    this.name, entity.func_200200_C_(), entity.func_145782_y());
            val newData = this.newData(entity);
            this.setData(newData);
            return newData;
        }
        final CompoundNBT eData = nbt.func_74775_l(this.name);
        // A compound that is not an AMTEData, such as one read back from saved data, is replaced.
        // The new object is stored first, so the getData call inside updateData finds it instead
        // of recursing on the plain compound; the saved values are then copied in.
        if (eData instanceof AMTEData) {
            @SuppressWarnings("unchecked")
            final T ret = (T) eData;
            return ret;
        } else {
            val newData = this.newData(entity);
            this.setData(newData);
            this.updateData(entity, eData);
            return newData;
        }
    }

    public boolean canHaveData(Entity entity) {
        if (entity == null) return false;
        // The blacklist is checked first and wins over the whitelist. Subclasses match, so
        // PREV_TARGET covers every MobEntity subclass. An entity on neither list is refused.
        for (val clazz : this.blackList) {
            if (clazz.isAssignableFrom(entity.getClass())) return false;
        }
        for (val clazz : this.whiteList) {
            if (clazz.isAssignableFrom(entity.getClass())) return true;
        }
        return false;
    }

    public boolean isValid(Entity entity) {
        val nbt = this.getRootNBT(entity);
        // An entity with no root here, including one not allowed this data, counts as valid. For
        // allowed entities the lookup creates the root, so only a missing entry or a compound that
        // is not an AMTEData makes the data invalid.
        if (nbt == null) return true;
        if (!nbt.func_74764_b(this.name)) return false;
        val eData = nbt.func_74775_l(this.name);
        if (!(eData instanceof AMTEData)) return false;
        return true;
    }

    /**
     * Creates the root on first use, but only for entities that may carry this data; all others
     * get null.
     */
    private @Nullable CompoundNBT getRootNBT(Entity entity) {
        if (!this.canHaveData(entity)) return null;
        val nbt = AMTEData.getRootNBT(entity);
        if (nbt != null) return nbt;
        else {
            AMTEData.createRootNBT(entity);
            return AMTEData.getRootNBT(entity);
        }
    }

}
