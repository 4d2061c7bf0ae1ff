// Stand-in for Minecraft's Item: a use action and a maximum damage.
package net.minecraft.item;

public class Item {
    public UseAction useAction = UseAction.NONE;
    public int maxDamage;

    public Item() {}
    public Item(UseAction useAction) { this.useAction = useAction; }

    public UseAction func_77661_b(ItemStack stack) { return useAction; }
    public boolean func_219971_r() { return false; }
    public float getXpRepairRatio(ItemStack stack) { return 2.0F; }
}
