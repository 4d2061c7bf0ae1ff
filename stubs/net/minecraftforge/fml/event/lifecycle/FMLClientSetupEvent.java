// Stand-in for Forge's FMLClientSetupEvent: a mod loading stage.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {}
