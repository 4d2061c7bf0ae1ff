// Stand-in for Forge's FMLLoadCompleteEvent: a mod loading stage.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLLoadCompleteEvent extends Event {}
