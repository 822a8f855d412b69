// Stand-in for Minecraft 1.19.2 network.PacketByteBuf (not served here): a netty buffer with the game's extra writers.
package net.minecraft;

import io.netty.buffer.ByteBuf;

public class class_2540 {
	private final ByteBuf parent;

	public class_2540(ByteBuf parent) { this.parent = parent; }

	public class_2540 writeInt(int value) {
		parent.writeInt(value);
		return this;
	}

	public int readInt() { return parent.readInt(); }

	/**
	 * Writes three ints; the game packs the position into one long.
	 */
	public class_2540 method_10807(class_2338 pos) {
		parent.writeInt(pos.method_10263()).writeInt(pos.method_10264()).writeInt(pos.method_10260());
		return this;
	}

	public class_2338 method_10811() { return new class_2338(parent.readInt(), parent.readInt(), parent.readInt()); }

	/** A second reader over the same written bytes (what the other side of the connection receives). */
	public class_2540 copy() { return new class_2540(parent.copy()); }
}
