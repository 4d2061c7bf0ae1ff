package melneno;

import static org.junit.jupiter.api.Assertions.*;

import melneno.util.MTMathUtil;

import org.junit.jupiter.api.Test;

class UtilTest
{
	// Mending's fractional shares round up or down at random, keeping the mean.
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
		// A mean of 2.25 means 3 comes back about one call in four.
		assertEquals(2.25, (double)sum / n, 0.015);
	}
}
