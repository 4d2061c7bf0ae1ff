// Stand-in for Minecraft's EquipmentSlotType: slots and their group.
package net.minecraft.inventory;

public enum EquipmentSlotType {
    MAINHAND(Group.HAND), OFFHAND(Group.HAND), FEET(Group.ARMOR), LEGS(Group.ARMOR), CHEST(Group.ARMOR), HEAD(Group.ARMOR);

    private final Group group;

    EquipmentSlotType(Group group) { this.group = group; }

    public Group func_188453_a() { return group; }

    public enum Group { HAND, ARMOR }
}
