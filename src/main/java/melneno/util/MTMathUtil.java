package melneno.util;

import java.util.Random;

import net.minecraft.util.math.Vec3d;

public final class MTMathUtil
{
	private MTMathUtil() {}
	
	/**
	 * One shared, unseeded generator, so results differ from run to run.
	 */
	private static final Random RANDOM = new Random();
	
	/**
	 * Unit vector for angles in degrees: yaw 0 faces +z and turns toward -x, negative pitch points
	 * up.
	 */
	public static Vec3d calcVectorFromYawPitch(float yaw, float pitch)
	{
		double y = Math.toRadians(yaw);
		double p = Math.toRadians(pitch);
		// Example: yaw 90, pitch 0 gives (-1, 0, 0); pitch -90 gives (0, 1, 0).
		return new Vec3d(-Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p));
	}
	
	/**
	 * Rounds down or up at random in proportion to the fraction, so the average is the value: 2.25
	 * gives 3 one time in four, else 2.
	 */
	public static int roundAverage(double value)
	{
		double floor = Math.floor(value);
		return (int)floor + (RANDOM.nextDouble() < value - floor ? 1 : 0);
	}
	
	public static int roundUp(double value)
	{
		// Negative values go toward zero: -1.5 gives -1.
		return (int)Math.ceil(value);
	}
}
