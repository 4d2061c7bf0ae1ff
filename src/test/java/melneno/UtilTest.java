package melneno;

import static org.junit.jupiter.api.Assertions.*;

import melneno.util.MTMathUtil;
import melneno.util.MTUtil;
import melneno.util.noise.MTPerlinNoise1D;

import net.minecraft.util.FoodStats;
import net.minecraft.util.math.Vec3d;

import org.junit.jupiter.api.Test;

class UtilTest
{
	@Test
	void roundAverageKeepsTheMean()
	{
		int sum = 0, n = 40000;
		for (int i = 0; i < n; i++)
		{
			assertEquals(2, MTMathUtil.roundAverage(2.0));
			int r = MTMathUtil.roundAverage(2.25);
			assertTrue(r == 2 || r == 3);
			sum += r;
		}
		assertEquals(2.25, (double)sum / n, 0.015);
	}
	
	@Test
	void vectorFromYawPitch()
	{
		assertVec(0, 0, 1, MTMathUtil.calcVectorFromYawPitch(0, 0));
		assertVec(-1, 0, 0, MTMathUtil.calcVectorFromYawPitch(90, 0));
		assertVec(0, 1, 0, MTMathUtil.calcVectorFromYawPitch(0, -90));
		assertVec(0, -0.5, Math.sqrt(0.75), MTMathUtil.calcVectorFromYawPitch(0, 30));
		Vec3d v = MTMathUtil.calcVectorFromYawPitch(123, -47);
		assertEquals(1, v.func_72430_b(v), 1e-9);
	}
	
	private static void assertVec(double x, double y, double z, Vec3d v)
	{
		assertArrayEquals(new double[] { x, y, z }, new double[] { v.field_72450_a, v.field_72448_b, v.field_72449_c }, 1e-9);
	}
	
	// In [0, 1], smooth, deterministic, and the two callers' primes give other noise.
	@Test
	void perlinNoise()
	{
		MTPerlinNoise1D a = new MTPerlinNoise1D(2, 829, 1013), b = new MTPerlinNoise1D(2, 673, 983);
		MTPerlinNoise1D again = new MTPerlinNoise1D(2, 829, 1013);
		float min = 1, max = 0, maxDiff = 0;
		for (int i = -20000; i < 20000; i++)
		{
			float x = i * 0.01F, v = a.perlinNoise(x);
			min = Math.min(min, Math.min(v, b.perlinNoise(x)));
			max = Math.max(max, Math.max(v, b.perlinNoise(x)));
			assertEquals(v, again.perlinNoise(x));
			assertTrue(Math.abs(a.perlinNoise(x + 0.001F) - v) < 0.01F);
			maxDiff = Math.max(maxDiff, Math.abs(v - b.perlinNoise(x)));
		}
		assertTrue(min >= 0 && max <= 1 && max - min > 0.5F);
		assertTrue(maxDiff > 0.2F);
	}
	
	// Reflection falls back to the second (SRG) name; a member found by neither gives null.
	@Test
	void reflectionBySrgName() throws Exception
	{
		FoodStats stats = new FoodStats();
		MTUtil.setValue(FoodStats.class, stats, "foodLevel", "field_75127_a", 7);
		assertEquals(7, MTUtil.getValue(FoodStats.class, stats, "foodLevel", "field_75127_a"));
		assertEquals(7, MTUtil.Invoke(stats, MTUtil.getMethod(FoodStats.class, "getFoodLevel", "func_75116_a")));
		assertNull(MTUtil.getValue(FoodStats.class, stats, "foodLevel", "nope"));
		assertNull(MTUtil.getMethod(FoodStats.class, "nope"));
		assertNull(MTUtil.getConstructor(FoodStats.class, int.class));
		assertNull(MTUtil.newInstance(FoodStats.class.getConstructor(), 1));
	}
}
