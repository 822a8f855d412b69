package agap.main;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_310;

/**
 * Client entrypoint: the client-side config, the vehicle menu key, screens and entity renderers.
 */
public class AgapeModClient implements ClientModInitializer {
	public static class_310 client;
	public static class_304 keyBindingVehicleMenu;

	@Override
	public void onInitializeClient() {
		client = class_310.method_1551();
		TextureSwapperConfig.Load();
		keyBindingVehicleMenu = KeyBindingHelper.registerKeyBinding(new class_304("key.agape_space.vehicle_menu", 86, "category.agape_space.vehicles"));
	}
}
