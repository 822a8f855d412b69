// Stand-in for Fabric Loader's ClientModInitializer (not served here).
package net.fabricmc.api;

@FunctionalInterface
public interface ClientModInitializer {
	void onInitializeClient();
}
