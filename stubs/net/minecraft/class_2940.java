// Stand-in for Minecraft 1.19.2 entity.data.TrackedData (not served here).
package net.minecraft;

public class class_2940<T> {
	private final int id;
	private final class_2941<T> dataType;

	public class_2940(int id, class_2941<T> dataType) {
		this.id = id;
		this.dataType = dataType;
	}

	public int method_12713() { return id; }
}
