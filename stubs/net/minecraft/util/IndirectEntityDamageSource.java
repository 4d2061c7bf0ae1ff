// Stand-in for Minecraft's IndirectEntityDamageSource: a direct entity on behalf of another (the true source).
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class IndirectEntityDamageSource extends EntityDamageSource {
    private final Entity indirect;

    public IndirectEntityDamageSource(String type, Entity direct, Entity indirect) {
        super(type, direct);
        this.indirect = indirect;
    }

    @Override public Entity func_76346_g() { return indirect; }
}
