// Stand-in for Fabric Loader's FabricLoader (not served here): the config folder the host sets.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();
	private Path configDir = Path.of("config");

	public static FabricLoader getInstance() { return INSTANCE; }

	public Path getConfigDir() { return configDir; }

	/** Set by the host before the entrypoints run. */
	public void setConfigDir(Path configDir) { this.configDir = configDir; }
}
