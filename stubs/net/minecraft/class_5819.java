// Stand-in for Minecraft 1.19.2 util.math.random.Random (not served here): backed by java.util.Random.
package net.minecraft;

public interface class_5819 {
	/**
	 * Seeded from nanoTime alone; vanilla mixes a changing uniquifier into this seed.
	 */
	static class_5819 method_43047() { return method_43049(System.nanoTime()); }

	static class_5819 method_43049(long seed) {
		java.util.Random r = new java.util.Random(seed);
		return new class_5819() {
			public int method_43048(int bound) { return r.nextInt(bound); }

			public long method_43055() { return r.nextLong(); }

			public float method_43057() { return r.nextFloat(); }

			public double method_43058() { return r.nextDouble(); }

			public double method_43059() { return r.nextGaussian(); }

			public void method_43052(long seed) { r.setSeed(seed); }
		};
	}

	int method_43048(int bound);

	long method_43055();

	float method_43057();

	double method_43058();

	double method_43059();

	void method_43052(long seed);
}
