/*
 * Declares the mod's client key bindings as static fields, and registers every KeyBinding field
 * with Forge's ClientRegistry by finding it through reflection, so declaring a new field is enough
 * to register it.
 */
package melneno.core;

import java.lang.reflect.Field;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.ClientRegistry;

@OnlyIn(Dist.CLIENT)
public final class MTKeyBindings
{
	// 80 is the GLFW key code for P
	public static final KeyBinding keySkillGUI = newKeyBinding("skillGUI", 80);
	
	/**
	 * For "skillGUI" this gives "key.melneno:skillGUI" in category
	 * "key.categories.melneno".
	 */
	private static KeyBinding newKeyBinding(String keyName, int key)
	{
		String description = "key." + MTConstants.PREFIX + keyName;
		return new KeyBinding(description, key, "key.categories." + MTConstants.MODID);
	}
	
	public static void registerKeyBindings()
	{
		// A field whose read throws is printed and skipped, and fields of other types are ignored.
		Field[] fields = MTKeyBindings.class.getDeclaredFields();
		for (Field field : fields)
		{
			try
			{
				Object object = field.get(null);
				if (object instanceof KeyBinding)
				{
					KeyBinding keyBinding = (KeyBinding)object;
					ClientRegistry.registerKeyBinding(keyBinding);
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
}
