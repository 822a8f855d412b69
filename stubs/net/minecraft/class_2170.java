// Stand-in for Minecraft 1.19.2 server.command.CommandManager (not served here): runs "execute in <dimension> run ..." and "tp [x y z]";
// other commands fail (return 0).
package net.minecraft;

public class class_2170 {
	public int method_44252(class_2168 source, String command) {
		String[] w = (command.startsWith("/") ? command.substring(1) : command).trim().split("\\s+");
		if (w.length >= 5 && w[0].equals("execute") && w[1].equals("in") && w[3].equals("run")) {
			class_3218 world = source.server.method_3847(class_5321.method_29179(class_2378.field_25298, new class_2960(w[2])));
			if (world == null) return 0;
			return method_44252(new class_2168(source.server, world, source.entity, source.position, source.silent), String.join(" ", java.util.Arrays.copyOfRange(w, 4, w.length)));
		}
		if (w.length == 4 && (w[0].equals("tp") || w[0].equals("teleport"))) {
			class_1297 e = source.entity;
			if (e == null) return 0;
			double x = coord(w[1], e.method_23317()), y = coord(w[2], e.method_23318()), z = coord(w[3], e.method_23321());
			if (e instanceof class_3222 player) player.method_14251(source.world, x, y, z, e.method_36454(), e.method_36455());
			else if (e.field_6002 == source.world) e.method_20620(x, y, z);
			else return 0;
			return 1;
		}
		return 0;
	}

	/**
	 * A bad number or a ^ local coordinate throws NumberFormatException here, where Minecraft's
	 * command manager would report the error and return 0.
	 */
	private static double coord(String s, double base) {
		return s.startsWith("~") ? base + (s.length() > 1 ? Double.parseDouble(s.substring(1)) : 0) : Double.parseDouble(s);
	}
}
