package melneno.util;

import melneno.FlexibleSkillMod;
import melneno.core.MTPacketHandler;
import melneno.core.MTParticles;
import melneno.event.client.MTEventParticle;
import melneno.network.MTMessageAddParticle;
import melneno.network.MTMessagePlaySound;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.thread.EffectiveSide;
import net.minecraftforge.fml.loading.FMLLoader;

import org.apache.logging.log4j.Level;

public final class MTUtil
{
	private MTUtil() {}
	
	/**
	 * True outside production, where names are deobfuscated.
	 */
	public static final boolean isDevEnv = !FMLLoader.isProduction();
	
	/**
	 * True on the logical server, which in single player shares the process with the client.
	 */
	public static boolean isServer()
	{
		return EffectiveSide.get() == LogicalSide.SERVER;
	}
	
	public static void log(Level level, String format, Object... args)
	{
		// Formats even when the level is off; a format that doesn't match its args throws here.
		FlexibleSkillMod.LOGGER.log(level, String.format(format, args));
	}
	
	// Reflection: each name is tried in turn (dev name, then SRG name); a failure is printed and
	// gives null.
	
	public static Object getValue(Class<?> clazz, Object object, String... names)
	{
		Field field = getField(clazz, names);
		try
		{
			// A null object reads a static field.
			return field == null ? null : field.get(object);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
	
	public static void setValue(Class<?> clazz, Object object, String name, String srgName, Object value)
	{
		Field field = getField(clazz, name, srgName);
		try
		{
			// Missing field: nothing is set and nothing is thrown.
			if (field != null) field.set(object, value);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Declared fields only, so inherited fields are not found; clazz must be the class that
	 * declares the field.
	 */
	private static Field getField(Class<?> clazz, String... names)
	{
		for (String name : names)
		{
			try
			{
				Field field = clazz.getDeclaredField(name);
				field.setAccessible(true);
				return field;
			}
			catch (NoSuchFieldException e) {}
		}
		// Created only to print a trace that names the class and every tried name joined by "/";
		// it is never thrown.
		new NoSuchFieldException(clazz.getName() + "." + String.join("/", names)).printStackTrace();
		return null;
	}
	
	public static Method getMethod(Class<?> clazz, String... names)
	{
		// Names are tried in the order given, so an earlier name wins even if a later one is
		// declared first.
		for (String name : names)
		{
			for (Method method : clazz.getDeclaredMethods())
			{
				// Matches by name only; among overloads the first one listed is taken, and
				// getDeclaredMethods guarantees no order.
				if (method.getName().equals(name))
				{
					method.setAccessible(true);
					return method;
				}
			}
		}
		new NoSuchMethodException(clazz.getName() + "." + String.join("/", names)).printStackTrace();
		return null;
	}
	
	public static Object Invoke(Object object, Method method, Object... args)
	{
		try
		{
			// A null object calls a static method; an exception thrown inside the method arrives
			// wrapped and also gives null.
			return method.invoke(object, args);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Null when the class has no such constructor.
	 */
	public static <T> Constructor<T> getConstructor(Class<T> clazz, Class<?>... types)
	{
		try
		{
			// Public constructors only, unlike the field and method lookups above.
			return clazz.getConstructor(types);
		}
		catch (NoSuchMethodException e)
		{
			return null;
		}
	}
	
	public static <T> T newInstance(Constructor<T> constructor, Object... args)
	{
		try
		{
			return constructor.newInstance(args);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * On a client the particle is added there; on the server it is sent to the world's dimension.
	 * With an entity the coordinates of a mod particle are offsets from it.
	 */
	public static void addParticle(World world, IParticleData type, double x, double y, double z,
			double xSpeed, double ySpeed, double zSpeed, Entity entity)
	{
		if (world.field_72995_K)
		{
			// Only mod particle types go through MTEventParticle, which is the only path that
			// receives the entity.
			if (type instanceof MTParticles.MTParticleType)
				MTEventParticle.addParticle(world, (MTParticles.MTParticleType)type, x, y, z, xSpeed, ySpeed, zSpeed, entity);
			else
				world.func_195594_a(type, x, y, z, xSpeed, ySpeed, zSpeed);
		}
		else
		{
			// One message per particle, sent to every player in the dimension whatever their
			// distance.
			MTMessageAddParticle message = new MTMessageAddParticle(world.func_201675_m().func_186058_p());
			message.pushParticle(type, x, y, z, xSpeed, ySpeed, zSpeed, entity);
			addParticle(message);
		}
	}
	
	/**
	 * Lets a caller push several particles into one message before sending it.
	 */
	public static void addParticle(MTMessageAddParticle message)
	{
		MTPacketHandler.sendToDimension(message, message.getDimension());
	}
	
	/**
	 * On a client the sound plays there; on the server it is sent to players within 16 blocks.
	 */
	public static void playSound(World world, double x, double y, double z, SoundEvent sound,
			SoundCategory category, float volume, float pitch)
	{
		if (world.field_72995_K)
			world.func_184134_a(x, y, z, sound, category, volume, pitch, false);
		else
			MTPacketHandler.sendToNear(new MTMessagePlaySound(x, y, z, sound, category, volume, pitch),
					x, y, z, 16.0D, world.func_201675_m().func_186058_p());
	}
	
	public static void notify(PlayerEntity player, boolean actionBar, String format, Object... args)
	{
		player.func_146105_b(new StringTextComponent(String.format(format, args)), actionBar);
	}
}
