// Stand-in for Forge's FMLCommonSetupEvent: a mod loading stage.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {}
