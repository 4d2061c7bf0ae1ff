package melneno.core;

import net.minecraftforge.fml.loading.moddiscovery.ModInfo;

public final class MTConstants
{	
	public static final String MODID = "melneno";
    /**
     * Registry-name prefix, for example "melneno:" as used in key binding descriptions.
     */
    public static final String PREFIX = MODID + ":";
    public static ModInfo MOD_INFO;
    
	/**
	 * Chat prefix; the section-sign codes set yellow bold, then reset formatting.
	 */
	public static final String NOTE = "§e§l[Flexible Skill]§r ";
	
	private MTConstants() {}
}
