/*
 * Gives particle kinds small integer ids and ties the mod's own particle kinds to the client
 * classes that draw them. registerParticles numbers the vanilla ParticleTypes fields first and
 * then this class's MTParticleType fields, filling TYPE and ID together; registerParticlesClient
 * attaches a constructor to each MTParticleType, which client code reads through getConstructor.
 */
package melneno.core;

import melneno.client.particle.AMTParticle;
import melneno.client.particle.AMTParticlePopping;
import melneno.client.particle.AMTParticleSmoke;
import melneno.client.particle.MTParticleSkillAllocated;
import melneno.util.MTUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.particles.IParticleData;
import net.minecraft.particles.ParticleType;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.apache.commons.lang3.Validate;

public final class MTParticles
{
	private MTParticles() {}

	public static final MTParticleType SKILL_ALLOCATED = new MTParticleType();
	public static final MTParticleType SMOKE1 = new MTParticleType();
	public static final MTParticleType SMOKE2 = new MTParticleType();
	public static final MTParticleType SMOKE3 = new MTParticleType();
	public static final MTParticleType POPPING1 = new MTParticleType();
	public static final MTParticleType POPPING2 = new MTParticleType();
	public static final MTParticleType POPPING3 = new MTParticleType();
	
	
	@OnlyIn(Dist.CLIENT)
	public static void registerParticlesClient()
	{
		SKILL_ALLOCATED.setConstructor(MTParticleSkillAllocated.class);
		SMOKE1.setConstructor(AMTParticleSmoke.MTParticleSmoke1.class);
		SMOKE2.setConstructor(AMTParticleSmoke.MTParticleSmoke2.class);
		SMOKE3.setConstructor(AMTParticleSmoke.MTParticleSmoke3.class);
		POPPING1.setConstructor(AMTParticlePopping.MTParticlePopping1.class);
		POPPING2.setConstructor(AMTParticlePopping.MTParticlePopping2.class);
		POPPING3.setConstructor(AMTParticlePopping.MTParticlePopping3.class);
	}
	
	/**
	 * TYPE and ID are inverse lookups: TYPE.get(n) is the particle whose ID entry is n.
	 */
	public static final List<IParticleData> TYPE = new ArrayList<IParticleData>();
	public static final Map<IParticleData, Integer> ID = new HashMap<IParticleData, Integer>();
	
	public static void registerParticles()
	{
		List<Field> fields = new ArrayList<Field>();
		fields.addAll(Arrays.asList(ParticleTypes.class.getDeclaredFields()));
		fields.addAll(Arrays.asList(MTParticles.class.getDeclaredFields()));
		
		// Fields whose value is not IParticleData, such as TYPE and ID themselves, are skipped;
		// the numbering follows the field order reflection returns, with vanilla types taking the
		// lowest ids.
		for (Field field : fields)
		{
			try
			{
				Object object = field.get(null);
				if (!(object instanceof IParticleData))
					continue;
				
				IParticleData type = (IParticleData)object;
				
				// The id is the list size before adding, so the first accepted field gets 0, the
				// next 1, and so on.
				ID.put(type, TYPE.size());
				TYPE.add(type);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Acts as an identity key in TYPE and ID and as the holder of the client particle constructor.
	 */
	public static final class MTParticleType implements IParticleData
	{
		private Constructor<? extends AMTParticle> constructor;
		
		@OnlyIn(Dist.CLIENT)
		protected void setConstructor(Class<? extends AMTParticle> clazz)
		{
			// The particle class must offer a constructor taking a World, six doubles and an
			// Entity; if the lookup yields null, Validate.isTrue throws IllegalArgumentException.
			constructor = MTUtil.getConstructor(clazz, World.class, double.class, double.class, double.class, double.class, double.class, double.class, Entity.class);
			Validate.isTrue(constructor != null);
		}
		@OnlyIn(Dist.CLIENT)
		public Constructor<? extends AMTParticle> getConstructor()
		{
			return constructor;
		}
		
		@Override
		public ParticleType<?> func_197554_b()
		{
			return null;
		}
		@Override
		public void func_197553_a(PacketBuffer buffer) {}
		@Override
		public String func_197555_a()
		{
			return null;
		}
	}
}
