// Stand-in for Minecraft's EntityModel: a type only.
package net.minecraft.client.renderer.entity.model;

import net.minecraft.entity.Entity;

public class EntityModel<T extends Entity> {}
