// Stand-in for Forge's SimpleChannel: synchronous in-process delivery between the one client and the server.
package net.minecraftforge.fml.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.thread.EffectiveSide;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class SimpleChannel {
    private static final class Message<MSG> {
        final int index;
        final BiConsumer<MSG, PacketBuffer> encoder;
        final Function<PacketBuffer, MSG> decoder;
        final BiConsumer<MSG, Supplier<NetworkEvent.Context>> consumer;

        Message(int index, BiConsumer<MSG, PacketBuffer> encoder, Function<PacketBuffer, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> consumer) {
            this.index = index;
            this.encoder = encoder;
            this.decoder = decoder;
            this.consumer = consumer;
        }
    }

    private final Map<Class<?>, Message<?>> byClass = new HashMap<>();
    private final Map<Integer, Message<?>> byIndex = new HashMap<>();

    public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, PacketBuffer> encoder,
            Function<PacketBuffer, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
        Message<MSG> message = new Message<>(index, encoder, decoder, messageConsumer);
        byClass.put(messageType, message);
        byIndex.put(index, message);
    }

    public <MSG> void sendToServer(MSG message) {
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        Minecraft mc = Minecraft.func_71410_x();
        // Returns silently unless a server and a client player both exist in this process; Forge
        // sends over the client's connection instead.
        if (server == null || mc == null || mc.field_71439_g == null) return;
        int id = mc.field_71439_g.func_145782_y();
        // The sender is the server player whose entity id equals the client player's, so only one
        // local client can send.
        for (ServerPlayerEntity player : server.func_184103_al().func_181057_v()) {
            if (player.func_145782_y() == id) {
                deliver(message, NetworkDirection.PLAY_TO_SERVER, player);
                return;
            }
        }
    }

    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        Object player = target.getTarget();
        Minecraft mc = Minecraft.func_71410_x();
        if (!(player instanceof ServerPlayerEntity) || mc == null || mc.field_71439_g == null) return;
        // Only the local client's player receives the message; for any other player it is dropped,
        // where Forge would send it over that player's connection.
        if (mc.field_71439_g.func_145782_y() != ((ServerPlayerEntity) player).func_145782_y()) return;
        deliver(message, NetworkDirection.PLAY_TO_CLIENT, null);
    }

    @SuppressWarnings("unchecked")
    private void deliver(Object message, NetworkDirection direction, ServerPlayerEntity sender) {
        Message<Object> out = (Message<Object>) byClass.get(message.getClass());
        if (out == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName());
        PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        // An int index heads the buffer; Forge writes the discriminator as a byte.
        buffer.writeInt(out.index);
        out.encoder.accept(message, buffer);

        Message<Object> in = (Message<Object>) byIndex.get(buffer.readInt());
        Object decoded = in.decoder.apply(buffer);
        NetworkEvent.Context context = new NetworkEvent.Context(direction, sender);
        LogicalSide previous = EffectiveSide.get();
        EffectiveSide.set(direction.getReceptionSide());
        try {
            // The consumer runs at once on the calling thread with EffectiveSide set to the
            // receiving side; Forge calls it on the network thread.
            in.consumer.accept(decoded, () -> context);
        } finally {
            EffectiveSide.set(previous);
        }
    }
}
