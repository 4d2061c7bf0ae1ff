package example;

import melneno.FlexibleSkillMod;
import melneno.core.MTKeyBindings;
import melneno.data.edata.EMTEDataID;
import melneno.data.player.MTSkill;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.thread.EffectiveSide;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.server.ServerLifecycleHooks;
import net.minecraftforge.registries.ForgeRegistry;

/**
 * Does Forge's part over the stand-in: loads the mod, sets up a server and one client, and lets a
 * player allocate a skill from the skill table opened with P.
 */
public final class Example
{
	/**
	 * The registry passed with the sound_event Register event in load().
	 */
	public static final ForgeRegistry<SoundEvent> SOUNDS = new ForgeRegistry<>();
	private static boolean loaded = false;
	
	/**
	 * Constructs the mod and posts the loading events in Forge's order; runs once per process.
	 */
	public static void load()
	{
		// A second call would build another mod instance and post every loading event again.
		if (loaded) return;
		loaded = true;
		new Minecraft();
		new FlexibleSkillMod();
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		// Registered before the first post, so the RegistryEvents handlers receive the Register
		// event.
		modBus.register(FlexibleSkillMod.RegistryEvents.class);
		modBus.post(new RegistryEvent.Register<>(new ResourceLocation("sound_event"), SOUNDS));
		modBus.post(new FMLCommonSetupEvent());
		modBus.post(new FMLClientSetupEvent());
	}
	
	/**
	 * A new server world and client world, and one player joining both; gives the server's player.
	 */
	public static ServerPlayerEntity join()
	{
		EffectiveSide.set(LogicalSide.SERVER);
		MinecraftServer server = new MinecraftServer();
		ServerLifecycleHooks.handleServerAboutToStart(server);
		// Both worlds use the same dimension type, so MTMessageAddParticle's dimension check
		// passes for this client.
		ServerWorld world = new ServerWorld(DimensionType.field_223227_a_);
		ServerPlayerEntity player = new ServerPlayerEntity(world);
		server.func_184103_al().func_181057_v().add(player);
		world.func_217376_c(player);
		
		// The client half is built on the client side and then set back to the server, as every
		// helper here does.
		EffectiveSide.set(LogicalSide.CLIENT);
		Minecraft mc = Minecraft.func_71410_x();
		// No screen open, so the first pressSkill() call presses P before it looks for a button.
		mc.field_71462_r = null;
		mc.field_71441_e = new ClientWorld(DimensionType.field_223227_a_);
		mc.field_71439_g = new ClientPlayerEntity(mc.field_71441_e);
		// The client player takes the server player's entity id, so messages that carry an entity
		// id find it in the client world.
		mc.field_71439_g.func_145769_d(player.func_145782_y());
		mc.field_71441_e.func_217376_c(mc.field_71439_g);
		EffectiveSide.set(LogicalSide.SERVER);
		return player;
	}
	
	/**
	 * One tick of a player on its own side: the START phase, the food stats on the server, the END phase.
	 */
	public static void tick(PlayerEntity player)
	{
		// The world's remote flag picks the side, so one method ticks either player.
		LogicalSide side = player.field_70170_p.field_72995_K ? LogicalSide.CLIENT : LogicalSide.SERVER;
		EffectiveSide.set(side);
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
		// Food stats update only for the server's player; the client's come from
		// MTMessageUpdateFoodStats.
		if (side == LogicalSide.SERVER) player.func_71024_bL().func_75118_a(player);
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
		// Advanced after the END phase; MTEventSkillNegative reads it to act on every other tick.
		player.field_70173_aa++;
		EffectiveSide.set(LogicalSide.SERVER);
	}
	
	/**
	 * On the client: presses P, then the skill's button on the screen it opened.
	 */
	public static void pressSkill(MTSkill skill)
	{
		Minecraft mc = Minecraft.func_71410_x();
		EffectiveSide.set(LogicalSide.CLIENT);
		// Buttons are found by skill ordinal, because MTScreenSkillTable adds one per skill in
		// enum order; an open screen is pressed directly.
		if (mc.field_71462_r == null)
		{
			// The press is set before the event is posted, so MTClientUtil.keyInput finds it and
			// takes it.
			MTKeyBindings.keySkillGUI.press();
			MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent(80, 0, 1, 0));
		}
		((Button)mc.field_71462_r.children().get(skill.ordinal())).onPress();
		EffectiveSide.set(LogicalSide.SERVER);
	}
	
	public static void main(String[] args)
	{
		load();
		ServerPlayerEntity player = join();
		ClientPlayerEntity clientPlayer = Minecraft.func_71410_x().field_71439_g;
		// The host keeps both sides' experience alike.
		player.func_195068_e(25);
		clientPlayer.func_195068_e(25);
		
		// Allocates healing on the client, which sends the flag and -10 experience points to the
		// server.
		pressSkill(MTSkill.healing);
		for (int i = 0; i < 3; i++)
		{
			tick(player);
			tick(clientPlayer);
		}
		
		System.out.println("healing on the server: " + EMTEDataID.SKILL.getData(player).get(MTSkill.healing));
		System.out.println("healing on the client: " + EMTEDataID.SKILL.getData(clientPlayer).get(MTSkill.healing));
		// Expected 25 - 10 = 15 once the server has handled MTMessageAddExperience.
		System.out.println("experience left: " + player.field_71067_cb);
		System.out.println("chat: " + clientPlayer.lastChat);
	}
}
