/*
 * Checks the mod's four villager professions, their workstation blocks, and the crafting and
 * recipe-viewer setup that comes from TechConfig, all against a running game host. Trades and
 * recipe displays are compared as strings of the form "id*count > id*count uses n xp m", built by
 * stack() and trade(), so only item ids, counts, uses and experience take part. Stations are
 * placed along y 100 from x 8000 upward. use() places a block and returns whatever screen handler
 * the player then has open, and the crafting checks work that handler slot by slot.
 */
package agap.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import agap.main.Items.SalvagedItems;
import agap.main.Villagers.Machinist;
import agap.main.Villagers.REIDisplayCategory;
import agap.main.Villagers.REIDisplayCategoryMachinist;
import agap.main.Villagers.REIDisplayCategoryResearcher;
import agap.main.Villagers.REIDisplayCategorySalvager;
import agap.main.Villagers.WorkStationBlock;
import agap.main.Villagers.WorkStationBlockScreen;
import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.client.registry.screen.ScreenRegistry;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.entry.EntryStack;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1646;
import net.minecraft.class_1703;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_1935;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3852;
import net.minecraft.class_3965;
import net.minecraft.class_4158;

import org.junit.jupiter.api.Test;

class VillagersTest {
	/**
	 * Each profession must be registered and have its point of interest matched by its station's
	 * default block state. At each listed level it must offer trades drawn from the given table.
	 * The spacetrader works at the ColonyCommand block, not at a WorkStationBlock.
	 */
	@Test
	void eachProfessionWorksAtItsStationAndTradesItsTableAtEachLevel() {
		class_3218 world = TestHost.overworld();
		assertWorksAt("machinist", Machinist.MACHINIST, "poi_machinist", WorkStationBlock.MACHINIST_WORKSTATION);
		assertWorksAt("rocket_scientist", RocketScientist.ROCKET_SCIENTIST, "poi_rocket_scientist", WorkStationBlock.ROCKET_SCIENTIST_WORKSTATION);
		assertWorksAt("salvager", Salvager.SALVAGER, "poi_salvager", WorkStationBlock.SALVAGER_WORKSTATION);
		assertWorksAt("spacetrader", SpaceTrader.TRADER, "poi_spacetrader", ColonyCommand.THIS_BLOCK);

		class_1792 emerald = class_1802.field_8687;
		assertTrades(world, Machinist.MACHINIST, 1, trade(class_1802.field_27022, 1, emerald, 1, 32, 2), trade(emerald, 13, AgapeMod.IRON_GEAR, 1, 8, 1), trade(emerald, 8, AgapeMod.COPPER_WIRE, 1, 8, 1));
		assertTrades(world, Machinist.MACHINIST, 2, trade(class_1802.field_8695, 1, emerald, 1, 32, 3), trade(emerald, 64, AgapeMod.GEAR_TEMPLATE, 1, 4, 12), trade(emerald, 64, AgapeMod.WIRE_TEMPLATE, 1, 4, 12));
		assertTrades(world, Machinist.MACHINIST, 3, trade(AgapeMod.GOLD_WIRE, 16, AgapeMod.COMPONENT_COIL, 1, 4, 2), trade(SalvagedItems.TOKEN_GOLD, 1, TransportDuct.THIS_BLOCK, 1, 4, 2));
		assertTrades(world, RocketScientist.ROCKET_SCIENTIST, 1, trade(AgapeMod.SHARD_POWER, 1, emerald, 1, 32, 8), trade(emerald, 1, class_1802.field_8054, 8, 8, 1));
		assertTrades(world, RocketScientist.ROCKET_SCIENTIST, 4, trade(SalvagedItems.SCRAP_ISOTOPE, 1, emerald, 1, 32, 4), trade(emerald, 32, AgapeMod.LAUNCH_SOLUTION_MERCURY, 1, 16, 1));
		assertTrades(world, Salvager.SALVAGER, 2, trade(SalvagedItems.SCRAP_ISOTOPE, 32, AgapeMod.COMPONENT_ISOTOPE_BATTERY, 1, 4, 2));
		assertTrades(world, SpaceTrader.TRADER, 2, trade(SalvagedItems.SCRAP_ISOTOPE, 32, AgapeMod.COMPONENT_ISOTOPE_BATTERY, 1, 4, 2), trade(SalvagedItems.TOKEN_PINK, 8, AgapeMod.PERSONAL_BEAMER, 1, 4, 2));
		// A level the table does not hold gives no trades.
		assertTrades(world, Salvager.SALVAGER, 3);
	}

	/**
	 * For each of four ids, the block must be a WorkStationBlock and its block item must place
	 * that same block. Using it must open the shared workstation handler type. The previous screen
	 * is closed first because use() returns whatever handler is open, and a handler left from the
	 * last station would also match.
	 */
	@Test
	void eachWorkstationHasItsItemAndOpensTheWorkstationScreen() {
		class_3218 world = TestHost.overworld();
		class_3222 player = player(world);
		String[] ids = {"machinist_workstation", "rocket_scientist_workstation", "deco_table", "salvager_workstation"};
		for (int i = 0; i < ids.length; i++) {
			class_2248 block = class_2378.field_11146.method_10223(new class_2960("agape_space", ids[i]));
			assertInstanceOf(WorkStationBlock.class, block, ids[i]);
			assertSame(block, assertInstanceOf(class_1747.class, class_2378.field_11142.method_10223(new class_2960("agape_space", ids[i]))).method_7711());
			player.method_7346();
			use(world, player, block, new class_2338(8000 + i, 100, 0));
			assertInstanceOf(WorkStationBlockScreen.WorkStationBlockScreenHandler.class, player.field_7512, ids[i]);
			assertSame(AgapeMod.WORKSTATION_SCREEN_HANDLER, player.field_7512.method_17358());
		}
		player.method_31472();
	}

	/**
	 * Crafts one recipe per station at x 8010 to 8013. The last check places the salvager station
	 * at 8013 again and gives it a machinist recipe, which must show no output there.
	 */
	@Test
	void eachWorkstationCraftsTheRecipesOfItsKind() {
		class_3218 world = TestHost.overworld();
		class_3222 player = player(world);
		assertCrafts(world, player, WorkStationBlock.ROCKET_SCIENTIST_WORKSTATION, 10, AgapeMod.RESEARCH_DATA, 1, AgapeMod.SHARD_POWER, 1, AgapeMod.LAUNCH_SOLUTION_MOON, 1);
		assertCrafts(world, player, WorkStationBlock.MACHINIST_WORKSTATION, 11, AgapeMod.IRON_PLATE, 2, AgapeMod.COPPER_WIRE, 1, AgapeMod.IRON_GEAR, 1);
		assertCrafts(world, player, WorkStationBlock.DECO_TABLE, 12, AgapeMod.COMPONENT_DISPLAY, 1, AgapeMod.SHARD_POWER, 1, AgapeMod.RESEARCH_DATA, 1);
		assertCrafts(world, player, WorkStationBlock.SALVAGER_WORKSTATION, 13, SalvagedItems.SCRAP_CIRCUIT, 4, AgapeMod.COPPER_WIRE, 2, AgapeMod.COMPONENT_DISPLAY, 1);
		// A craft of another kind gives nothing at this station.
		class_1703 handler = use(world, player, WorkStationBlock.SALVAGER_WORKSTATION, new class_2338(8013, 100, 0));
		handler.method_7611(0).method_7673(new class_1799(AgapeMod.IRON_PLATE, 2));
		handler.method_7611(1).method_7673(new class_1799(AgapeMod.COPPER_WIRE, 1));
		assertTrue(handler.method_7611(2).method_7677().method_7960());
		player.method_7346(); // closing gives the inputs back
		// The plates must be back in inventory index 0, which is free because assertCrafts clears
		// the inventory after each craft.
		assertEquals(stack(new class_1799(AgapeMod.IRON_PLATE, 2)), stack(player.field_7514.field_7547.get(0)));
		player.method_31472();
	}

	/**
	 * Each station kind has one recipe-viewer category with that station as its only workstation
	 * and one display per configured craft. The workstation screen has a single click area, and it
	 * opens only the category registered with the rocket scientist station.
	 */
	@Test
	void theReiPluginShowsEachKindInItsCategoryAtItsWorkstation() {
		TestHost.start();
		assertCategory(REIDisplayCategory.ID, REIDisplayCategory.class, WorkStationBlock.ROCKET_SCIENTIST_WORKSTATION, TechConfig.rocketscientist_crafts);
		assertCategory(REIDisplayCategoryMachinist.ID, REIDisplayCategoryMachinist.class, WorkStationBlock.MACHINIST_WORKSTATION, TechConfig.machinist_crafts);
		assertCategory(REIDisplayCategoryResearcher.ID, REIDisplayCategoryResearcher.class, WorkStationBlock.DECO_TABLE, TechConfig.researcher_crafts);
		assertCategory(REIDisplayCategorySalvager.ID, REIDisplayCategorySalvager.class, WorkStationBlock.SALVAGER_WORKSTATION, TechConfig.salvager_crafts);
		List<ScreenRegistry.ClickArea> areas = ScreenRegistry.getInstance().getClickAreas(WorkStationBlockScreen.class);
		assertEquals(1, areas.size());
		assertEquals(List.of(REIDisplayCategory.ID), areas.get(0).categories());
	}

	/**
	 * Looks up the profession as agape_space:<id> and the point of interest as
	 * agape_space:<poiId>. The station's default state must resolve to that point of interest, and
	 * orElseThrow fails if it resolves to none. The profession's comp_819 predicate must accept
	 * it.
	 */
	private static void assertWorksAt(String id, class_3852 profession, String poiId, class_2248 station) {
		assertSame(profession, class_2378.field_17167.method_10223(new class_2960("agape_space", id)));
		class_4158 poi = class_2378.field_18792.method_10223(new class_2960("agape_space", poiId));
		assertSame(poi, class_4158.method_19516(station.method_9564()).orElseThrow(), id);
		assertTrue(profession.comp_819().test(poi), id);
	}

	/** A villager given the profession at this level, as the game keeps it, offers these trades (two picked when more are listed). */
	private static void assertTrades(class_3218 world, class_3852 profession, int level, String... trades) {
		// Spawns a fresh villager at (8100, 100, 0), sets its profession and level through its
		// data, and maps each offer to a string. Because a set is used, equal offers count once.
		// With three trades listed, the villager must show two distinct ones, both from the list;
		// with none listed, as for the salvager at level 3, it must show none.
		class_1646 villager = class_1299.field_6077.method_5883(world);
		villager.method_5814(8100, 100, 0);
		world.method_8649(villager);
		villager.method_7195(villager.method_7231().method_16921(profession).method_16920(level));
		Set<String> offered = villager.method_8264().stream().map(VillagersTest::trade).collect(Collectors.toSet());
		assertEquals(Math.min(2, trades.length), offered.size(), offered.toString());
		assertTrue(Set.of(trades).containsAll(offered), offered.toString());
		// Each call discards its own villager, so the next call's villager is the only one created
		// there.
		villager.method_31472();
	}

	/**
	 * Builds the expected form. For example, trade(emerald, 13, IRON_GEAR, 1, 8, 1) gives
	 * "<emerald id>*13 > <gear id>*1 uses 8 xp 1".
	 */
	private static String trade(class_1935 buy, int price, class_1935 sell, int count, int maxUses, int experience) {
		return stack(new class_1799(buy, price)) + " > " + stack(new class_1799(sell, count)) + " uses " + maxUses + " xp " + experience;
	}

	/**
	 * Every offer must have an empty second buy stack and a price multiplier of exactly 0.05. Only
	 * its first buy, sell stack, max uses and experience go into the string.
	 */
	private static String trade(class_1914 offer) {
		assertTrue(offer.method_8247().method_7960());
		assertEquals(0.05F, offer.method_19278());
		return stack(offer.method_8246()) + " > " + stack(offer.method_8250()) + " uses " + offer.method_8248() + " xp " + offer.method_19279();
	}

	/**
	 * Uses the item's registry id and the count only, so other stack data never affect a
	 * comparison.
	 */
	private static String stack(class_1799 stack) {
		return class_2378.field_11142.method_10221(stack.method_7909()) + "*" + stack.method_7947();
	}

	/** The inputs (one more of the first) in the station's slots give the output; taking it uses them up. */
	private static void assertCrafts(class_3218 world, class_3222 player, class_2248 station, int x, class_1792 in1, int n1, class_1792 in2, int n2, class_1792 out, int count) {
		// With n1 + 1 of the first input alone, the output must stay empty; adding n2 of the
		// second must show count of out. method_7601 on slot 2 must then leave a single first
		// input, empty the other two slots and put exactly count of out into the inventory. For
		// example, the machinist takes 3 iron plates and 1 copper wire, gives 1 iron gear and
		// leaves 1 plate. The inventory is cleared at the end so the next craft starts empty.
		class_1703 handler = use(world, player, station, new class_2338(8000 + x, 100, 0));
		handler.method_7611(0).method_7673(new class_1799(in1, n1 + 1));
		assertTrue(handler.method_7611(2).method_7677().method_7960());
		handler.method_7611(1).method_7673(new class_1799(in2, n2));
		assertEquals(stack(new class_1799(out, count)), stack(handler.method_7611(2).method_7677()));
		handler.method_7601(player, 2);
		assertEquals(stack(new class_1799(in1, 1)), stack(handler.method_7611(0).method_7677()));
		assertTrue(handler.method_7611(1).method_7677().method_7960());
		assertTrue(handler.method_7611(2).method_7677().method_7960());
		assertEquals(count, player.field_7514.field_7547.stream().filter(s -> s.method_7909() == out).mapToInt(class_1799::method_7947).sum());
		player.field_7514.method_5448();
	}

	/**
	 * The category must be of the given class, with this station's item as its only workstation.
	 * It must hold one display per craft, in config order. Each display needs two input
	 * ingredients of one stack each (input_1 * count_1 and input_2 * count_2) and one output
	 * ingredient (output * count_out). assertFalse stops the check from passing with both lists
	 * empty.
	 */
	private static void assertCategory(CategoryIdentifier<?> id, Class<?> type, class_2248 station, List<TechConfig.VillagerRecipe> crafts) {
		assertInstanceOf(type, CategoryRegistry.getInstance().get(id));
		List<EntryStack<?>> stations = CategoryRegistry.getInstance().getWorkstations(id);
		assertEquals(1, stations.size());
		assertSame(station.method_8389(), ((class_1799) stations.get(0).getValue()).method_7909());
		List<Display> displays = DisplayRegistry.getInstance().get(id);
		assertFalse(crafts.isEmpty());
		assertEquals(crafts.size(), displays.size());
		for (int i = 0; i < crafts.size(); i++) {
			TechConfig.VillagerRecipe craft = crafts.get(i);
			Display display = displays.get(i);
			assertEquals(List.of(List.of(stack(new class_1799(craft.input_1, craft.count_1))), List.of(stack(new class_1799(craft.input_2, craft.count_2)))), entries(display.getInputEntries()));
			assertEquals(List.of(List.of(stack(new class_1799(craft.output, craft.count_out)))), entries(display.getOutputEntries()));
		}
	}

	/**
	 * Turns each ingredient into the list of its entries as stack strings, casting each entry's
	 * value to an item stack.
	 */
	private static List<List<String>> entries(List<EntryIngredient> ingredients) {
		List<List<String>> result = new ArrayList<>();
		for (EntryIngredient ingredient : ingredients)
			result.add(ingredient.stream().map(e -> stack((class_1799) e.getValue())).toList());
		return result;
	}

	/**
	 * Places the player at (8000.5, 101, 2.5), beside the station row at y 100. Nothing records it
	 * for cleanup, so the tests that create one discard it at their end.
	 */
	private static class_3222 player(class_3218 world) {
		class_3222 player = new class_3222(world.method_8503(), world, "villagers");
		player.method_5814(8000.5, 101, 2.5);
		world.method_8649(player);
		return player;
	}

	/**
	 * Places the block's default state at pos and calls its use handler with a main-hand hit at
	 * the centre of the top face. It returns the player's open screen handler, which belongs to
	 * the station only if that use opened one.
	 */
	private static class_1703 use(class_3218 world, class_3222 player, class_2248 block, class_2338 pos) {
		world.method_8501(pos, block.method_9564());
		block.method_9534(world.method_8320(pos), world, pos, player, class_1268.field_5808, new class_3965(new class_243(pos.method_10263() + 0.5, pos.method_10264() + 1, pos.method_10260() + 0.5), class_2350.field_11036, pos, false));
		return player.field_7512;
	}
}
