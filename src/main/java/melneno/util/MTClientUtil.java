package melneno.util;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.InputEvent;

@OnlyIn(Dist.CLIENT)
public final class MTClientUtil
{
	/**
	 * Static helpers only, so it has no instances.
	 */
	private MTClientUtil() {}
	
	public enum EMTInputAction
	{
		PRESSED
	}
	
	/**
	 * True when the binding was pressed; the press is taken, so it is handled once.
	 */
	public static boolean keyInput(InputEvent event, KeyBinding keyBinding, EMTInputAction action)
	{
		// PRESSED is the only action; each call takes one press from the binding.
		return action == EMTInputAction.PRESSED && keyBinding.func_151468_f();
	}
}
