// Stand-in for Forge's FMLDedicatedServerSetupEvent: a mod loading stage.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLDedicatedServerSetupEvent extends Event {}
