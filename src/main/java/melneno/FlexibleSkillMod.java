package melneno;

import melneno.core.MTConstants;
import melneno.core.MTEvents;
import melneno.core.MTKeyBindings;
import melneno.core.MTPacketHandler;
import melneno.core.MTParticles;
import melneno.core.MTSounds;
import melneno.util.MTUtil;

import net.minecraft.util.SoundEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLDedicatedServerSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;
import net.minecraftforge.fml.event.lifecycle.InterModProcessEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("melneno")
public final class FlexibleSkillMod
{
    // Directly reference a log4j logger.
    public static final Logger LOGGER = LogManager.getLogger();

    public FlexibleSkillMod()
    {
        // Register the setup method for modloading.
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::onCommonSetup);
        // Register the clientSetup method for modloading.
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::onClientSetup);
        // Register the dedicatedServerSetup method for modloading.
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::onDedicatedServerSetup);
        // Register the enqueueIMC method for modloading.
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::onInterModEnqueue);
        // Register the processIMC method for modloading.
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::onInterModProcess);
        // Register the loadComplete method for modloading.
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::onLoadComplete);

        // Register Forge events.
        MinecraftForge.EVENT_BUS.register(this);

        // Runs from the constructor, so MTConstants.MOD_INFO is filled in before any setup event
        // fires.
        loadModInfo();
    }

    private void loadModInfo() {
        // Stays null when no loaded mod has the id "melneno"; readers of MOD_INFO must
        // handle that.
        MTConstants.MOD_INFO = ModList.get().getMods().stream().filter(
                m -> m.getModId().equals("melneno")).findFirst().orElse(null);
    }

    /**
     * Common setup runs on both sides, so only side-neutral registration (events, packets,
     * particle types) belongs here.
     */
    private void onCommonSetup(final FMLCommonSetupEvent event)
    {
        // Register Forge events for IEventBus.
        MTEvents.registerEvents();
        // Register network message types for SimpleChannel.
        MTPacketHandler.registerMessages();
        // Register particles.
        MTParticles.registerParticles();
    }

    /**
     * Client setup never runs on a dedicated server, so key bindings and particle factories are
     * kept here, away from client-only classes on the server.
     */
    private void onClientSetup(final FMLClientSetupEvent event)
    {
        // Register Forge events for IEventBus (CLIENT ONLY).
        MTEvents.registerEventsClient();
        // Register key bindings.
        MTKeyBindings.registerKeyBindings();
        // Register particle factories.
        MTParticles.registerParticlesClient();
    }

    private void onDedicatedServerSetup(final FMLDedicatedServerSetupEvent event)
    {

    }

    private void onInterModEnqueue(final InterModEnqueueEvent event)
    {
        // Only the client branch is prepared here; the body is empty, so nothing runs on either
        // side.
        if(!MTUtil.isServer()) {

        }
    }

    private void onInterModProcess(final InterModProcessEvent event)
    {
        if(!MTUtil.isServer()) {

        }
    }

    private void onLoadComplete(final FMLLoadCompleteEvent event)
    {
        if(!MTUtil.isServer()) {

        }
    }

    // You can use EventBusSubscriber to automatically subscribe events on the contained class (this is subscribing to the MOD Event bus
    // for receiving Registry Events)
    @Mod.EventBusSubscriber(bus=Mod.EventBusSubscriber.Bus.MOD)
    public static class RegistryEvents
    {
        /**
         * Runs on the MOD bus during registry setup, before common setup, so sound events exist
         * before anything plays them.
         */
        @SubscribeEvent
        public static void onSoundEventRegistry(final RegistryEvent.Register<SoundEvent> event) {
            // Register sounds.
            MTSounds.registerSounds(event.getRegistry());
        }
    }
}
