/*
 * JUnit tests that run against the started client and its overworld. They check that the host
 * finished with no type lacking a screen or renderer and no missing texture, that using the life
 * support block opens its screen, and that forward input on a mounted hoverbike reaches the server
 * and moves the bike; each world test undoes what it set up.
 */
package agap.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import agap.main.Vehicles.Hoverbike;
import agap.main.Vehicles.VehicleSound;
import net.fabricmc.loader.host.Host;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3965;
import net.minecraft.class_746;

import org.junit.jupiter.api.Test;

class ClientTest {
	@Test
	void theClientStartsWithAScreenAndRendererForEachTypeAndEveryTexture() {
		// Each list must be empty; on failure the message is the list itself, so the offending
		// entries are printed.
		Host host = TestHost.start();
		assertTrue(host.withoutScreen.isEmpty(), host.withoutScreen.toString());
		assertTrue(host.withoutRenderer.isEmpty(), host.withoutRenderer.toString());
		assertTrue(host.client.missingTextures.isEmpty(), host.client.missingTextures.toString());
	}

	@Test
	void usingTheLifeSupportBlockOpensItsScreenOnTheClient() {
		class_3218 world = TestHost.overworld();
		class_310 client = class_310.method_1551();
		class_746 player = client.field_1724;
		class_2338 pos = new class_2338(10, 70, 10);
		world.method_8501(pos, LifeSupportBlock.THIS_BLOCK.method_9564());
		player.method_5808(10.5, 71, 11.5, 0, 0);
		// The block is used as a player would, with a hit aimed at the block's centre, and the
		// screen is expected to be open on the client at once.
		world.method_8320(pos).method_26174(world, player, class_1268.field_5808, new class_3965(class_243.method_24953(pos), class_2350.field_11036, pos, false));
		LifeSupportScreen screen = assertInstanceOf(LifeSupportScreen.class, client.field_1755);
		assertInstanceOf(LifeSupportScreenHandler.class, screen.method_17577());
		// The screen's handler must be a separate object from the player's handler, yet carry the
		// same sync id.
		assertNotSame(player.field_7512, screen.method_17577());
		assertEquals(player.field_7512.field_7763, screen.method_17577().field_7763);
		client.method_1507(null);
	}

	@Test
	void holdingForwardOnAHoverbikeSendsTheInputAndTheServerMovesIt() {
		class_3218 world = TestHost.overworld();
		class_310 client = class_310.method_1551();
		class_746 player = client.field_1724;
		Hoverbike bike = Hoverbike.HOVERBIKE.method_5883(world);
		bike.method_5808(20.5, 80, 20.5, 0, 0);
		world.method_8649(bike);
		player.method_5808(20.5, 80, 21.5, -90, 0);
		player.method_6122(class_1268.field_5808, new class_1799(AgapeMod.FUEL_CAN));
		// The first interaction is made holding the fuel can; only the second, with an empty hand,
		// is expected to seat the player.
		bike.method_5688(player, class_1268.field_5808);
		player.method_6122(class_1268.field_5808, class_1799.field_8037);
		bike.method_5688(player, class_1268.field_5808);
		assertSame(bike, player.method_5854());

		// Holds forward down; one client tick must send the input and start a VehicleSound, read
		// as the last sound played.
		client.field_1690.field_1894.method_23481(true);
		client.method_1574();
		assertInstanceOf(VehicleSound.class, client.method_1483().played.get(client.method_1483().played.size() - 1));
		double x = bike.method_23317(), z = bike.method_23321();
		// With the player at yaw -90, one server tick must move the bike more than 0.05 along x
		// and leave z within 1e-6.
		world.tick();
		assertTrue(bike.method_23317() - x > 0.05, "moved along x by " + (bike.method_23317() - x));
		assertEquals(z, bike.method_23321(), 1e-6);

		// Releases the key, dismounts and removes the bike so none of it stays for later tests.
		client.field_1690.field_1894.method_23481(false);
		player.method_5848();
		bike.method_31472();
	}
}
