// Stand-in for Minecraft's EnderDragonPartEntity: the dragon it belongs to.
package net.minecraft.entity.boss.dragon;

import net.minecraft.entity.Entity;

public class EnderDragonPartEntity extends Entity {
    public final EnderDragonEntity field_213852_b;

    public EnderDragonPartEntity(EnderDragonEntity dragon) {
        super(dragon.field_70170_p);
        field_213852_b = dragon;
    }
}
