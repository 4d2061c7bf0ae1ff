package melneno.util.noise;

/**
 * One-dimensional Perlin noise summed over octaves; a and b (primes) feed the lattice hash, so
 * instances built with other primes give other noise.
 */
public final class MTPerlinNoise1D
{
	private final int octaves, a, b;
	
	public MTPerlinNoise1D(int octaves, int a, int b)
	{
		this.octaves = octaves;
		this.a = a;
		this.b = b;
	}
	
	// Gradient in (-1, 1] at lattice point i.
	private float gradient(int i)
	{
		// Java int overflow wraps, and the hash depends on that wrap to mix bits.
		int h = i * this.a + this.b;
		h = (h << 13) ^ h;
		h = h * (h * h * 15731 + 789221) + 1376312589;
		// The low 31 bits are in [0, 2^31); divided by 2^30 that is [0, 2), so 1 minus it lies in
		// (-1, 1]. Example: 0 gives 1.
		return 1.0F - (h & 0x7fffffff) / 1073741824.0F;
	}
	
	// Lies in [-0.5, 0.5].
	private float noise(float x)
	{
		int i = (int)Math.floor(x);
		// t lies in [0, 1); at a lattice point t is 0, so the noise there is 0.
		float t = x - i;
		float g0 = gradient(i) * t;
		float g1 = gradient(i + 1) * (t - 1.0F);
		// 6t^5 - 15t^4 + 10t^3 gives 0 at 0, 1 at 1 and 0.5 at 0.5, with zero slope at both ends.
		float fade = t * t * t * (t * (t * 6.0F - 15.0F) + 10.0F);
		return g0 + (g1 - g0) * fade;
	}
	
	/**
	 * Smooth and deterministic, in [0, 1]; each octave doubles the frequency and halves the
	 * amplitude.
	 */
	public float perlinNoise(float x)
	{
		float sum = 0.0F, total = 0.0F, amplitude = 1.0F, frequency = 1.0F;
		for (int i = 0; i < this.octaves; i++)
		{
			sum += noise(x * frequency) * amplitude;
			total += amplitude;
			amplitude *= 0.5F;
			frequency *= 2.0F;
		}
		// Dividing by the summed amplitudes keeps any octave count in range; 3 octaves divide by
		// 1.75. With 0 octaves this is 0/0, NaN.
		return sum / total + 0.5F;
	}
}
