/*
 * Subscribes the mod's event handler classes to the Forge event bus, with one list for both sides
 * and one for the client only. Each class goes through registerEvent, which checks that it
 * declares a @SubscribeEvent method, builds one instance with its no-argument constructor and
 * registers that instance, so its non-static handlers receive events.
 */
package melneno.core;

import melneno.event.client.MTEventParticle;
import melneno.event.entity.MTEventEData;
import melneno.event.player.skill.MTEventSkill;
import melneno.event.player.skill.MTEventSkillAttack;
import melneno.event.player.skill.MTEventSkillCartoon;
import melneno.event.player.skill.MTEventSkillConstruct;
import melneno.event.player.skill.MTEventSkillFOV;
import melneno.event.player.skill.MTEventSkillFoodArmor;
import melneno.event.player.skill.MTEventSkillHighJump;
import melneno.event.player.skill.MTEventSkillNegative;
import melneno.event.player.skill.MTEventSkillPatron;
import melneno.event.player.skill.MTEventSkillPositive;
import melneno.event.player.skill.MTEventSkillUnique;

import java.lang.reflect.Method;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.apache.commons.lang3.Validate;

public final class MTEvents
{
	private MTEvents() {}
	
	public static void registerEvents()
	{
		registerEvent(MTEventEData.class);
		registerEvent(MTEventSkillAttack.class);
		registerEvent(MTEventSkillConstruct.class);
		registerEvent(MTEventSkillCartoon.class);
		registerEvent(MTEventSkillFoodArmor.class);
		registerEvent(MTEventSkillFOV.class);
		registerEvent(MTEventSkillHighJump.class);
		registerEvent(MTEventSkillNegative.class);
		registerEvent(MTEventSkillPatron.class);
		registerEvent(MTEventSkillPositive.class);
		registerEvent(MTEventSkillUnique.class);
	}
	
	@OnlyIn(Dist.CLIENT)
	public static void registerEventsClient()
	{
		registerEvent(MTEventSkill.class);
		registerEvent(MTEventParticle.class);
	}
	
	private static void registerEvent(Class<?> eventClass)
	{
		// getDeclaredMethods sees only methods declared on the class itself, so an inherited
		// handler does not satisfy this check, and a class with none makes Validate.isTrue throw
		// IllegalArgumentException.
		boolean annotated = false;
		for (Method m : eventClass.getDeclaredMethods())
		{
			if (m.getAnnotation(SubscribeEvent.class) != null)
			{
				annotated = true;
				break;
			}
		}
		Validate.isTrue(annotated);
		
		// If construction fails the stack trace is printed and event stays null, so
		// Validate.notNull then throws NullPointerException rather than registering nothing.
		Object event = null;
		try
		{
			event = eventClass.newInstance();
		}
		catch (InstantiationException | IllegalAccessException e)
		{
			e.printStackTrace();
		}
		Validate.notNull(event);
		
		MinecraftForge.EVENT_BUS.register(event);
	}
}
