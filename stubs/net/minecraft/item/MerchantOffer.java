// Stand-in for Minecraft's MerchantOffer: only the demand the mod reads and restores.
package net.minecraft.item;

public class MerchantOffer {
    private int field_222230_h;

    public MerchantOffer(int demand) { this.field_222230_h = demand; }

    public int func_225482_k() { return field_222230_h; }
}
