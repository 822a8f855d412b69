// Stand-in for Minecraft 1.19.2 util.math.BlockPos (not served here).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

public class class_2338 extends class_2382 {
	public class_2338(int x, int y, int z) { super(x, y, z); }

	public class_2338(double x, double y, double z) { this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

	public class_2338(class_2382 v) { this(v.method_10263(), v.method_10264(), v.method_10260()); }

	public class_2338 method_10069(int dx, int dy, int dz) { return new class_2338(x + dx, y + dy, z + dz); }

	public class_2338 method_10080(double dx, double dy, double dz) { return new class_2338(x + dx, y + dy, z + dz); }

	public class_2338 method_10081(class_2382 v) { return method_10069(v.method_10263(), v.method_10264(), v.method_10260()); }

	public class_2338 method_10093(class_2350 d) { return method_10069(d.method_10148(), d.method_10164(), d.method_10165()); }

	public class_2338 method_10084() { return method_10069(0, 1, 0); }

	public class_2338 method_10074() { return method_10069(0, -1, 0); }

	public class_2338 method_10095() { return method_10069(0, 0, -1); }

	public class_2338 method_10072() { return method_10069(0, 0, 1); }

	public class_2338 method_10067() { return method_10069(-1, 0, 0); }

	public class_2338 method_10078() { return method_10069(1, 0, 0); }

	/**
	 * A new copy is made here even for an immutable position, where Minecraft's BlockPos returns
	 * itself.
	 */
	public class_2338 method_10062() { return new class_2338(x, y, z); }

	/**
	 * Each position streamed here is a new object, while Minecraft's stream reuses one mutable
	 * position and moves it along.
	 */
	public static Stream<class_2338> method_29715(class_238 box) {
		List<class_2338> list = new ArrayList<>();
		for (int i = (int) Math.floor(box.field_1323); i <= (int) Math.floor(box.field_1320); i++)
			for (int j = (int) Math.floor(box.field_1322); j <= (int) Math.floor(box.field_1325); j++)
				for (int k = (int) Math.floor(box.field_1321); k <= (int) Math.floor(box.field_1324); k++)
					list.add(new class_2338(i, j, k));
		return list.stream();
	}

	public static class class_2339 extends class_2338 {
		public class_2339(int x, int y, int z) { super(x, y, z); }

		public class_2339() { this(0, 0, 0); }

		public class_2338.class_2339 method_10103(int x, int y, int z) {
			method_20787(x);
			method_10099(y);
			method_20788(z);
			return this;
		}

		public class_2338.class_2339 method_25504(class_2382 pos, int dx, int dy, int dz) {
			return method_10103(pos.method_10263() + dx, pos.method_10264() + dy, pos.method_10260() + dz);
		}

		@Override
		public class_2338 method_10062() { return new class_2338(x, y, z); }
	}
}
