/*
 * Typed accessors that each bind one key of an AMTEData compound to a value of one Java type.
 * Building an entry calls init, which writes the default under the key, and then appends the entry
 * to the owner's entries list. Entries declared as fields of a data class are therefore written
 * and registered in declaration order while that class is constructed. confirm later compares the
 * stored value's kind with the default's class and writes the default again when they differ.
 * Scalar entries read and write one value; array entries convert between boxed and primitive
 * arrays.
 */
package melneno.data.edata;

import lombok.val;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;

import org.apache.commons.lang3.ArrayUtils;

// Entity Data Entry
public abstract class AMTEDEntry<U> {

    /**
     * Lookup table indexed by the number eData.func_150299_b returns for a key. confirm compares
     * the slot's class with the default's class, so each slot holds the boxed type an entry's
     * default would have, such as Boolean in slot 1 for MTEDEBoolean and Integer[] in slot 11 for
     * MTEDEIntegerArray. Slot 0 holds null, which matches no default.
     */
    protected static final Class<?>[] CLASSES = {
            null/*END*/,
            Boolean.class,
            Short.class,
            Integer.class,
            Long.class,
            Float.class,
            Double.class,
            Byte[].class,
            String.class,
            ListNBT.class,
            CompoundNBT.class,
            Integer[].class,
            Long[].class
    };

    protected final AMTEData eData;
    protected final String key;
    protected final U defaultValue;

    /**
     * init runs from inside this constructor, before any subclass constructor body, so an init
     * override must not depend on subclass fields. defaultValue must be non-null, because confirm
     * calls getClass on it.
     */
    public AMTEDEntry(AMTEData eData, String key, U defaultValue) {
        this.eData = eData;
        this.key = key;
        this.defaultValue = defaultValue;
        // Init entry
        this.init();
        // Reg entry
        this.eData.entries.add(this);
    }

    /**
     * Example: an MTEDEInteger whose key now holds a value whose number maps to Float.class gets
     * its default written back, while one that maps to Integer.class is left as is. A number
     * outside 0..12 throws ArrayIndexOutOfBoundsException.
     */
    public final void confirm() {
        val clazz = CLASSES[this.eData.func_150299_b(this.key)];
        if (clazz != defaultValue.getClass()) {
            this.init();
        }
    }

    protected abstract void init();

    //////////////////////////////////////////////////////////////////////////////////////////////

    @SuppressWarnings("WeakerAccess")
    public static abstract class AMTEDEScalar<T> extends AMTEDEntry<T> {

        public AMTEDEScalar(AMTEData eData, String key, T defaultValue) {
            super(eData, key, defaultValue);
        }

        @Override
        protected void init() {
            this.set(this.defaultValue);
        }

        //////////////////////////////////////////////////

        public abstract T get();

        public abstract void set(T v);

    }

    /**
     * Array-valued entry whose default is a boxed array; init stores the whole default through
     * setA.
     */
    public static abstract class AMTEDEArray<T> extends AMTEDEntry<T[]> {

        public AMTEDEArray(AMTEData eData, String key, T[] defaultValue) {
            super(eData, key, defaultValue);
        }

        @Override
        protected void init() {
            this.setA(this.defaultValue);
        }

        //////////////////////////////////////////////////

        public abstract T getE(int i);

        public abstract void setE(int i, T v);

        public abstract T[] getA();

        public abstract void setA(T[] vs);

    }

    //////////////////////////////////////////////////////////////////////////////////////////////

    public static final class MTEDEBoolean extends AMTEDEScalar<Boolean> {

        public MTEDEBoolean(AMTEData eData, String key, Boolean defaultValue) {
            super(eData, key, defaultValue);
        }

        @Override
        public Boolean get() {
            return this.eData.func_74767_n(this.key);
        }

        @Override
        public void set(Boolean v) {
            // v is unboxed, so a null argument throws NullPointerException; the other boxed
            // setters behave the same way.
            this.eData.func_74757_a(this.key, v);
        }

    }

    public static final class MTEDEInteger extends AMTEDEScalar<Integer> {

        public MTEDEInteger(AMTEData eData, String key, Integer defaultValue) {
            super(eData, key, defaultValue);
        }

        @Override
        public Integer get() {
            return this.eData.func_74762_e(this.key);
        }

        @Override
        public void set(Integer v) {
            this.eData.func_74768_a(this.key, v);
        }

    }

    @SuppressWarnings("unused")
    public static final class MTEDEFloat extends AMTEDEScalar<Float> {

        public MTEDEFloat(AMTEData eData, String key, Float defaultValue) {
            super(eData, key, defaultValue);
        }

        @Override
        public Float get() {
            return this.eData.func_74760_g(this.key);
        }

        @Override
        public void set(Float v) {
            this.eData.func_74776_a(this.key, v);
        }

    }

    @SuppressWarnings("unused")
    public static final class MTEDEDouble extends AMTEDEScalar<Double> {

        public MTEDEDouble(AMTEData eData, String key, Double defaultValue) {
            super(eData, key, defaultValue);
        }

        @Override
        public Double get() {
            return this.eData.func_74769_h(this.key);
        }

        @Override
        public void set(Double v) {
            this.eData.func_74780_a(this.key, v);
        }

    }

    @SuppressWarnings("unused")
    public static final class MTEDEString extends AMTEDEScalar<String> {

        public MTEDEString(AMTEData eData, String key, String defaultValue) {
            super(eData, key, defaultValue);
        }

        @Override
        public String get() {
            return this.eData.func_74779_i(this.key);
        }

        @Override
        public void set(String v) {
            this.eData.func_74778_a(this.key, v);
        }

    }

    public static final class MTEDEIntegerArray extends AMTEDEArray<Integer> {

        public MTEDEIntegerArray(AMTEData eData, String key, Integer[] defaultValue) {
            super(eData, key, defaultValue);
        }

        @Override
        public Integer getE(int i) {
            // Indexes the stored primitive array directly, so an index outside it throws
            // ArrayIndexOutOfBoundsException.
            return this.eData.func_74759_k(this.key)[i];
        }

        @Override
        public void setE(int i, Integer v) {
            // Updates one slot by a full round trip: read the whole array boxed, change the slot,
            // then write it all back. Example: stored {3, 4, 5} with setE(1, 7) becomes {3, 7, 5}.
            val array = this.getA();
            array[i] = v;
            this.setA(array);
        }

        @Override
        public Integer[] getA() {
            return ArrayUtils.toObject(this.eData.func_74759_k(this.key));
        }

        @Override
        public void setA(Integer[] vs) {
            // ArrayUtils.toPrimitive unboxes every element, so a null element throws
            // NullPointerException.
            this.eData.func_74783_a(this.key, ArrayUtils.toPrimitive(vs));
        }

    }

    /**
     * Nested compound entry; MTEDataPatron uses it as a map from offer index to number.
     */
    public static final class MTEDECompound extends AMTEDEScalar<CompoundNBT> {

        public MTEDECompound(AMTEData eData, String key, CompoundNBT defaultValue) {
            super(eData, key, defaultValue);
        }

        @Override
        public CompoundNBT get() {
            return this.eData.func_74775_l(this.key);
        }

        @Override
        public void set(CompoundNBT v) {
            this.eData.func_218657_a(this.key, v);
        }

    }

}
