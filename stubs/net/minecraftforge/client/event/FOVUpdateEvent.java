// Stand-in for Forge's FOVUpdateEvent: a changeable field of view.
package net.minecraftforge.client.event;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.eventbus.api.Event;

public class FOVUpdateEvent extends Event {
    private float newfov;

    public FOVUpdateEvent(PlayerEntity entity, float fov) { this.newfov = fov; }

    public float getNewfov() { return newfov; }
    public void setNewfov(float newfov) { this.newfov = newfov; }
}
