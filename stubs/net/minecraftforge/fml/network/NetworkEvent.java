// Stand-in for Forge's NetworkEvent: only the message context handed to consumers.
package net.minecraftforge.fml.network;

import net.minecraft.entity.player.ServerPlayerEntity;

public class NetworkEvent {
    public static class Context {
        private final NetworkDirection direction;
        private final ServerPlayerEntity sender;

        public Context(NetworkDirection direction, ServerPlayerEntity sender) { this.direction = direction; this.sender = sender; }

        public NetworkDirection getDirection() { return direction; }
        public ServerPlayerEntity getSender() { return sender; }
        /**
         * Does nothing here; Forge stores the flag, and this Context has no enqueueWork.
         */
        public void setPacketHandled(boolean packetHandled) {}
    }
}
