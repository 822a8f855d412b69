package agap.main;

import java.nio.file.Path;

import net.fabricmc.loader.host.Host;

/**
 * A second start of the mod in its own JVM: prints the Moon's gravity as the planet config gave it.
 */
public final class ConfigProbe {
	public static void main(String[] args) {
		// args[0] is the path the host starts from. With no argument this throws before anything
		// starts.
		Host.start(Path.of(args[0]));
		System.out.println("moon gravity=" + PlanetConfigs.planet_id_map.get(PlanetConfigs.DimKey("agape:moon_surface")).gravity);
	}
}
