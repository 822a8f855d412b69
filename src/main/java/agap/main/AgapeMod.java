/*
 * Builds and registers the mod's shared game objects in two phases. Class loading runs the static
 * initializers in textual order. They build the item group, register nineteen screen handler types
 * through Fabric's ScreenHandlerRegistry, and construct the class_2960, class_3414, class_2248 and
 * class_1792 objects and the LAUNCH_SOL_MAP lookup. onInitialize then passes most of those objects
 * to class_2378.method_10230 under MOD_ID-namespaced paths, loads five config classes, and calls
 * the init hooks of many other mod classes. Other code reaches these objects through public static
 * fields, so both a field's declaration order and its registered path matter to callers.
 */
package agap.main;

import agap.main.Items.BeamFuelItem;
import agap.main.Items.BlueprintItem;
import agap.main.Items.EnergyItem;
import agap.main.Items.RechargeItem;
import agap.main.Machines.Assembler;
import agap.main.Machines.AutoConstructor;
import agap.main.Machines.BatteryBlock;
import agap.main.Machines.Catalyzer;
import agap.main.Machines.Conveyor;
import agap.main.Machines.Crusher;
import agap.main.Machines.Electrolyzer;
import agap.main.Machines.Fan;
import agap.main.Machines.FluidExtractor;
import agap.main.Machines.FluidPipe;
import agap.main.Machines.FluidPump;
import agap.main.Machines.FluidTank;
import agap.main.Machines.Gearbox;
import agap.main.Machines.MinerDrill;
import agap.main.Machines.Motor;
import agap.main.Machines.RedstoneMotor;
import agap.main.Machines.Storage;
import agap.main.Machines.Synthesizer;
import agap.main.Vehicles.CloudShuttle;
import agap.main.Vehicles.Hoverbike;
import agap.main.Vehicles.MobileMiningUnit;
import agap.main.Vehicles.SpaceVehicle;
import agap.main.Vehicles.Submarine;
import agap.main.Villagers.Machinist;
import agap.main.Weapons.LaserBeam;
import agap.main.Weapons.LaserPistol;
import agap.main.damage.BreatheableStatusEffect;
import agap.main.damage.HappyStatusEffect;
import agap.main.mobs.BalloonFish;
import agap.main.mobs.CyberSpider;
import agap.main.mobs.CyberVex;
import agap.main.mobs.EuropaFish;
import agap.main.mobs.PirateShuttle;
import agap.main.mobs.Robocat;
import agap.main.mobs.Sentry;
import agap.main.mobs.SentryOwned;
import agap.main.mobs.SpaceMite;
import agap.main.mobs.SpacePirate;
import agap.main.mobs.SpacePirateCommander;
import agap.main.mobs.TitanSlime;
import agap.main.mobs.VenusWorm;
import agap.main.worldgen.EuropaLife;
import agap.main.worldgen.SulfurVent;
import agap.main.worldgen.TriggerBlock;
import agap.main.Items.BuilderItem;
import agap.main.Items.ControlRod;
import agap.main.Items.CryoTube;
import agap.main.Items.PackageItem;
import agap.main.Items.PersonalBeamer;
import agap.main.Items.ResearchDataItem;
import agap.main.Items.SalvagedItems;
import agap.main.Machines.AssemblerScreen;
import agap.main.Machines.AutoConstructorScreen;
import agap.main.Machines.BatteryBlockScreen;
import agap.main.Machines.Machine1InputScreen;
import agap.main.Machines.PackerScreen;
import agap.main.Machines.PowerFurnaceScreen;
import agap.main.Machines.PressScreen;
import agap.main.Machines.SolarController;
import agap.main.Machines.SolarPanel;
import agap.main.Villagers.WorkStationBlock;
import agap.main.Villagers.WorkStationBlockScreen;
import agap.main.worldgen.EuropaSquidJellyBlock;

import java.util.HashMap;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.itemgroup.FabricItemGroupBuilder;
import net.fabricmc.fabric.api.screenhandler.v1.ScreenHandlerRegistry;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_1834;
import net.minecraft.class_1935;
import net.minecraft.class_1802;
import net.minecraft.class_1814;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2368;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2577;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_3614;
import net.minecraft.class_3917;
import net.minecraft.class_4970;
import net.minecraft.class_5635;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Implements ModInitializer, so the Fabric loader creates an instance and calls onInitialize.
 * Calling an instance method first requires the class to be initialized. By the time onInitialize
 * starts, every static initializer below has already run, including the ScreenHandlerRegistry
 * calls and the LAUNCH_SOL_MAP fill.
 */
public class AgapeMod implements ModInitializer {
	/**
	 * This field is not final. LogManager.getLogger() with no argument names the logger after the
	 * calling class, AgapeMod.
	 */
	public static Logger LOGGER = LogManager.getLogger();
		/**
		 * Namespace for every class_2960 built with MOD_ID in this class, including the item
		 * group's name, whose path is MOD_ID as well. The screen handler names further down spell
		 * out "agape_space" literally instead of using this constant. Changing this value alone
		 * would split the mod's names across two namespaces. As a compile-time constant, it
		 * already has its value when any static initializer runs, whatever the field order.
		 */
		public static final String MOD_ID = "agape_space";
		/**
		 * Within this class it is read only by log(), as the bracketed prefix on each message. No
		 * class_2960 is built from it.
		 */
		public static final String MOD_NAME = "Agape Space Mod";

	/**
	 * Prefixes the message with MOD_NAME in square brackets and a space, then hands it to LOGGER
	 * at the given level. For example, log(Level.WARN, "no config") emits "[Agape Space Mod] no
	 * config" at WARN. A null message is joined as the text "null" by string concatenation rather
	 * than throwing here. LOGGER is a public non-final field, so the call uses whatever logger is
	 * stored there at that moment.
	 */
	public static void log(Level level, String message) {
		LOGGER.log(level, "[" + MOD_NAME + "] " + message);
	}
		/**
		 * Built by FabricItemGroupBuilder while the class initializes, under the name
		 * agape_space:agape_space. The icon lambda creates a new class_1799 of
		 * class_1802.field_8634 each time it is invoked, not one shared stack. Every item settings
		 * chain below names SPACE_ITEM_GROUP without qualification. Java rejects such a use before
		 * the declaration, so this field has to stay above all of those chains.
		 */
		public static final class_1761 SPACE_ITEM_GROUP = FabricItemGroupBuilder.build
			(new class_2960(MOD_ID, MOD_ID), () -> new class_1799(class_1802.field_8634));
//GUITIME
	public static final class_2960 POWERGEN_GUI = new class_2960("agape_space", "powergen_screen");
	/**
	 * Registered the moment AgapeMod initializes, not inside onInitialize, so the returned
	 * class_3917 exists before onInitialize runs. registerSimple takes the handler constructor as
	 * a factory reference. The same name-then-register pattern repeats for each GUI pair below.
	 * Each pair uses its own path under the literal "agape_space" namespace, and no two paths in
	 * this group are the same.
	 */
	public static final class_3917<PowerGenScreen.PowerGenScreenHandler> POWERGEN_SCREEN_HANDLER =
		ScreenHandlerRegistry.registerSimple(POWERGEN_GUI, PowerGenScreen.PowerGenScreenHandler::new);
	public static final class_2960 ELECTROLYZER_GUI = new class_2960("agape_space", "electrolyzer_screen");
	/**
	 * Same pattern as the POWERGEN pair. The name is declared on the line above and read here, so
	 * that name field must stay above its handler field, or the unqualified forward reference
	 * would not be accepted.
	 */
	public static final class_3917<ElectrolyzerScreen.ElectrolyzerScreenHandler> ELECTROLYZER_SCREEN_HANDLER =
		ScreenHandlerRegistry.registerSimple(ELECTROLYZER_GUI, ElectrolyzerScreen.ElectrolyzerScreenHandler::new);
	public static final class_2960 CATALYZER_GUI = new class_2960("agape_space", "catalyzer_screen");
	public static final class_3917<CatalyzerScreen.CatalyzerScreenHandler> CATALYZER_SCREEN_HANDLER =
		ScreenHandlerRegistry.registerSimple(CATALYZER_GUI, CatalyzerScreen.CatalyzerScreenHandler::new);
	public static final class_2960 PACKER_GUI = new class_2960("agape_space", "packer_screen");
	public static final class_3917<PackerScreen.PackerScreenHandler> PACKER_SCREEN_HANDLER =
		ScreenHandlerRegistry.registerSimple(PACKER_GUI, PackerScreen.PackerScreenHandler::new);
	public static final class_2960 PRESS_GUI = new class_2960("agape_space", "press_screen");
	public static final class_3917<PressScreen.PressScreenHandler> PRESS_SCREEN_HANDLER =
		ScreenHandlerRegistry.registerSimple(PRESS_GUI, PressScreen.PressScreenHandler::new);
	public static final class_2960 AUTO_CONSTRUCTOR_GUI = new class_2960("agape_space", "auto_constructor_screen");
	/**
	 * The AutoConstructorScreen, AssemblerScreen, Machine1InputScreen, PackerScreen, PressScreen
	 * and PowerFurnaceScreen handler classes come from nested types. AutoConstructorScreen,
	 * AssemblerScreen, Machine1InputScreen, PackerScreen and PressScreen are imported from
	 * agap.main.Machines. The PowerGen, Electrolyzer, Catalyzer and PowerFurnace screen classes
	 * are referenced without an import, so they resolve in this class's own package.
	 */
	public static final class_3917<AutoConstructorScreen.AutoConstructorScreenHandler> AUTO_CONSTRUCTOR_SCREEN_HANDLER =
		ScreenHandlerRegistry.registerSimple(AUTO_CONSTRUCTOR_GUI, AutoConstructorScreen.AutoConstructorScreenHandler::new);
	public static final class_2960 ASSEMBLER_GUI = new class_2960("agape_space", "assembler_screen");
	public static final class_3917<AssemblerScreen.AssemblerScreenHandler> ASSEMBLER_SCREEN_HANDLER =
		ScreenHandlerRegistry.registerSimple(ASSEMBLER_GUI, AssemblerScreen.AssemblerScreenHandler::new);
	public static final class_2960 MACHINE1_GUI = new class_2960("agape_space", "machine1_screen");
	public static final class_3917<Machine1InputScreen.Machine1InputScreenHandler> MACHINE1_SCREEN_HANDLER =
		ScreenHandlerRegistry.registerSimple(MACHINE1_GUI, Machine1InputScreen.Machine1InputScreenHandler::new);
	public static final class_2960 POWER_FURNACE_GUI = new class_2960("agape_space", "power_furnace_screen");
	public static final class_3917<PowerFurnaceScreen.PowerFurnaceScreenHandler> POWER_FURNACE_SCREEN_HANDLER =
		ScreenHandlerRegistry.registerSimple(POWER_FURNACE_GUI, PowerFurnaceScreen.PowerFurnaceScreenHandler::new);
	/**
	 * This path ends in _gui, unlike the _screen suffix of every other handler name here. Any code
	 * that rebuilds this class_2960 must use life_support_gui exactly. The handler is
	 * LifeSupportScreenHandler itself, a top-level type rather than a nested one like the others.
	 */
	public static final class_2960 LIFE_SUPPORT_GUI = new class_2960("agape_space", "life_support_gui");
	public static final class_3917<LifeSupportScreenHandler> LIFE_SUPPORT_SCREEN_HANDLER =
		ScreenHandlerRegistry.registerSimple(LIFE_SUPPORT_GUI, LifeSupportScreenHandler::new);
	public static final class_2960 STARSHIPCONTROL_GUI = new class_2960("agape_space", "starshipcontrol_screen");
	public static final class_3917<StarshipControlScreen.StarshipControlScreenHandler> STARSHIPCONTROL_SCREEN_HANDLER =
		ScreenHandlerRegistry.registerSimple(STARSHIPCONTROL_GUI, StarshipControlScreen.StarshipControlScreenHandler::new);
	/**
	 * The path is beamerblock_screen while the handler field below is named
	 * PORTALBEAMBLOCK_SCREEN_HANDLER. A lookup by class_2960 has to use this path, not the field
	 * name.
	 */
	public static final class_2960 BEAMERBLOCK_GUI = new class_2960("agape_space", "beamerblock_screen");
	/**
	 * This is the only handler in this class registered with registerExtended instead of
	 * registerSimple. Its factory takes an extra buffer argument, so the code that opens this
	 * screen has to supply that buffer as well as the usual arguments.
	 */
	public static final class_3917<PortalBeamBlockScreen.PortalBeamBlockScreenHandler> PORTALBEAMBLOCK_SCREEN_HANDLER =
		ScreenHandlerRegistry.registerExtended(BEAMERBLOCK_GUI, PortalBeamBlockScreen.PortalBeamBlockScreenHandler::new);
	public static final class_2960 COLONY_COMMAND_GUI = new class_2960("agape_space", "colony_command_screen");
	public static final class_3917<ColonyCommandScreen.ColonyCommandScreenHandler> COLONY_COMMAND_SCREEN_HANDLER =
		ScreenHandlerRegistry.registerSimple(COLONY_COMMAND_GUI, ColonyCommandScreen.ColonyCommandScreenHandler::new);
	public static final class_2960 ROCKET_STATION_GUI = new class_2960("agape_space", "rocket_station_screen");
	public static final class_3917<RocketStationScreen.RocketStationScreenHandler> ROCKET_STATION_SCREEN_HANDLER =
		ScreenHandlerRegistry.registerSimple(ROCKET_STATION_GUI, RocketStationScreen.RocketStationScreenHandler::new);
	public static final class_2960 BATTERY_BLOCK_GUI = new class_2960("agape_space", "battery_block_screen");
	public static final class_3917<BatteryBlockScreen.BatteryBlockScreenHandler> BATTERY_BLOCK_SCREEN_HANDLER =
		ScreenHandlerRegistry.registerSimple(BATTERY_BLOCK_GUI, BatteryBlockScreen.BatteryBlockScreenHandler::new);
	public static final class_2960 ROCKET_ENTITY_GUI = new class_2960("agape_space", "rocket_entity_screen");
	public static final class_3917<RocketEntityScreen.RocketEntityScreenHandler> ROCKET_ENTITY_SCREEN_HANDLER =
		ScreenHandlerRegistry.registerSimple(ROCKET_ENTITY_GUI, RocketEntityScreen.RocketEntityScreenHandler::new);
	public static final class_2960 WORKSTATION_GUI = new class_2960("agape_space", "workstation_screen");
	/**
	 * WorkStationBlockScreen is imported from agap.main.Villagers. The handler is registered here
	 * alongside the machine screens, while the WorkStationBlock objects it belongs with are only
	 * read by this class further down.
	 */
	public static final class_3917<WorkStationBlockScreen.WorkStationBlockScreenHandler> WORKSTATION_SCREEN_HANDLER =
		ScreenHandlerRegistry.registerSimple(WORKSTATION_GUI, WorkStationBlockScreen.WorkStationBlockScreenHandler::new);
	public static final class_2960 SYNTHESIZER_GUI = new class_2960("agape_space", "synthesizer_screen");
	public static final class_3917<SynthesizerScreen.SynthesizerScreenHandler> SYNTHESIZER_SCREEN_HANDLER =
		ScreenHandlerRegistry.registerSimple(SYNTHESIZER_GUI, SynthesizerScreen.SynthesizerScreenHandler::new);
	public static final class_2960 VEHICLE_ENTITY_GUI = new class_2960("agape_space", "vehicle_entity_screen");
	/**
	 * This is the last handler registered during static initialization. Any new GUI pair added
	 * inside this marker section also registers at class load, before the block and item
	 * registrations in onInitialize.
	 */
	public static final class_3917<VehicleEntityScreen.VehicleEntityScreenHandler> VEHICLE_ENTITY_SCREEN_HANDLER =
		ScreenHandlerRegistry.registerSimple(VEHICLE_ENTITY_GUI, VehicleEntityScreen.VehicleEntityScreenHandler::new);
//END OF GUITIME
//SOUND TIME
	public static final class_2960 SOUND_LAUNCH = new class_2960(MOD_ID, "launch");
  /**
   * Each sound uses two fields: a final class_2960 under MOD_ID and a class_3414 built from it.
   * The class_3414 fields are not final. If one is reassigned after onInitialize, the field and
   * the object registered under field_11156 would be different instances. Registration happens
   * later, in onInitialize, using the same class_2960 as the key.
   */
  public static class_3414 SOUND_EVENT_LAUNCH = new class_3414(SOUND_LAUNCH);
	public static final class_2960 SOUND_BEAM = new class_2960(MOD_ID, "beam");
	public static class_3414 SOUND_EVENT_BEAM = new class_3414(SOUND_BEAM);
	public static final class_2960 SOUND_HOVER = new class_2960(MOD_ID, "hover");
	public static class_3414 SOUND_EVENT_HOVER = new class_3414(SOUND_HOVER);
	public static final class_2960 SOUND_ROBOCAT = new class_2960(MOD_ID, "robocat");
	public static class_3414 SOUND_EVENT_ROBOCAT = new class_3414(SOUND_ROBOCAT);
	public static final class_2960 SOUND_ZAP = new class_2960(MOD_ID, "zap");
	public static class_3414 SOUND_EVENT_ZAP = new class_3414(SOUND_ZAP);
	public static final class_2960 SOUND_VOOM = new class_2960(MOD_ID, "voom");
	public static class_3414 SOUND_EVENT_VOOM = new class_3414(SOUND_VOOM);
	public static final class_2960 SOUND_SERVO = new class_2960(MOD_ID, "servo");
	public static class_3414 SOUND_EVENT_SERVO = new class_3414(SOUND_SERVO);
	public static final class_2960 SOUND_ACTIVATE = new class_2960(MOD_ID, "activate");
	public static class_3414 SOUND_EVENT_ACTIVATE = new class_3414(SOUND_ACTIVATE);
	/**
	 * The path starship_engine is also passed to the STARSHIP_ENGINE calls in onInitialize. Those
	 * calls target field_11146 and field_11142, while this name goes to field_11156.
	 */
	public static final class_2960 SOUND_STARSHIP = new class_2960(MOD_ID, "starship_engine");
	public static class_3414 SOUND_EVENT_STARSHIP = new class_3414(SOUND_STARSHIP);
	/**
	 * The path eagle_landing is independent of disc_log_1, the path under which MUSICDISC_LOG_1 is
	 * registered. This name belongs to the class_3414, the other to the class_1792 that plays it.
	 */
	public static final class_2960 DISC_LOG_1 = new class_2960(MOD_ID, "eagle_landing");
	/**
	 * MUSICDISC_LOG_1 receives this object directly in its constructor, so this field has to be
	 * declared above that item. It is read during static initialization, well before the
	 * field_11156 registration in onInitialize.
	 */
	public static class_3414 SOUND_EVENT_DISC_LOG_1 = new class_3414(DISC_LOG_1);
	public static final class_2960 SOUND_LOW_VOOM = new class_2960(MOD_ID, "low_voom");
	public static class_3414 SOUND_EVENT_LOW_VOOM = new class_3414(SOUND_LOW_VOOM);
//END SOUND TIME
//BLOCKTIME
	private static boolean never(class_2680 state, class_1922 world, class_2338 pos) {
		// Ignores all three arguments and answers false for every state and position. SEALED_GLASS
		// and SEALED_GLASS_LIGHT pass it by method reference to both method_26245 and
		// method_26236, so both predicates report false for every state of those two class_2368
		// objects.
		return false;
	}
	/**
	 * Each object here is built from one settings chain. method_9637 takes a class_3614 constant,
	 * method_9629 two floats, and method_9626 a class_2498 constant. PANEL_BRIGHT and PANEL_DARK
	 * use identical chains but are separate objects, so each path registered in onInitialize gets
	 * its own instance.
	 */
	public static final class_2248 PANEL_BRIGHT = new class_2248(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(.5f, .9f).method_9626(class_2498.field_11533));
	public static final class_2248 PANEL_DARK = new class_2248(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(.5f, .9f).method_9626(class_2498.field_11533));
	/**
	 * The soil group shares class_3614.field_15941, class_2498.field_11526 and .2f, .2f. The one
	 * exception is RED_SANDY, which passes .1f, .1f. TITAN_ICE and VENUS_REGOLITH keep the same
	 * floats and class_2498 but switch to class_3614.field_15914.
	 */
	public static final class_2248 MOON_SOIL = new class_2248(class_4970.class_2251.method_9637(class_3614.field_15941).method_9629(.2f, .2f).method_9626(class_2498.field_11526));
	public static final class_2248 DARK_SOIL = new class_2248(class_4970.class_2251.method_9637(class_3614.field_15941).method_9629(.2f, .2f).method_9626(class_2498.field_11526));
	public static final class_2248 RED_SOIL = new class_2248(class_4970.class_2251.method_9637(class_3614.field_15941).method_9629(.2f, .2f).method_9626(class_2498.field_11526));
	public static final class_2248 RED_SANDY = new class_2248(class_4970.class_2251.method_9637(class_3614.field_15941).method_9629(.1f, .1f).method_9626(class_2498.field_11526));
	public static final class_2248 SCORCHED_SOIL = new class_2248(class_4970.class_2251.method_9637(class_3614.field_15941).method_9629(.2f, .2f).method_9626(class_2498.field_11526));
	public static final class_2248 SULFURIC_SOIL = new class_2248(class_4970.class_2251.method_9637(class_3614.field_15941).method_9629(.2f, .2f).method_9626(class_2498.field_11526));
	public static final class_2248 TITAN_SAND = new class_2248(class_4970.class_2251.method_9637(class_3614.field_15941).method_9629(.2f, .2f).method_9626(class_2498.field_11526));
	public static final class_2248 TITAN_ICE = new class_2248(class_4970.class_2251.method_9637(class_3614.field_15914).method_9629(.2f, .2f).method_9626(class_2498.field_11526));
	public static final class_2248 VENUS_REGOLITH = new class_2248(class_4970.class_2251.method_9637(class_3614.field_15914).method_9629(.2f, .2f).method_9626(class_2498.field_11526));
	/**
	 * The two Europa sediment objects use class_3614.field_15916 and class_2498.field_11529, which
	 * no other chain here uses. The diamond variant doubles both floats, from .1f, .2f to 0.2f,
	 * .4f.
	 */
	public static final class_2248 EUROPA_SEDIMENT = new class_2248(class_4970.class_2251.method_9637(class_3614.field_15916).method_9629(.1f, .2f).method_9626(class_2498.field_11529));
	public static final class_2248 EUROPA_SEDIMENT_DIAMOND = new class_2248(class_4970.class_2251.method_9637(class_3614.field_15916).method_9629(0.2f, .4f).method_9626(class_2498.field_11529));
	/**
	 * The lambda passed to method_9631 ignores its argument n and returns 14 for every state.
	 * EUROPA_SQUID_JELLY and DECO_GLOW use the same constant 14, and SEALED_GLASS_LIGHT uses 12.
	 */
	public static final class_2248 EUROPA_STALK = new class_2248(class_4970.class_2251.method_9637(class_3614.field_15932).method_9629(.1f, .2f).method_9626(class_2498.field_11547).method_9631(n -> 14));
	/**
	 * Declared with its own type EuropaSquidJellyBlock rather than class_2248, so callers get that
	 * type without a cast. DECO_MONITOR, DECO_CONTROLS, SENTRY_SLEEP and SOLARPANEL follow the
	 * same practice. SEALED_GLASS, FLOATER and TITAN_SLUDGE are declared as class_2248 even though
	 * they are built from other classes.
	 */
	public static final EuropaSquidJellyBlock EUROPA_SQUID_JELLY = new EuropaSquidJellyBlock(class_4970.class_2251.method_9637(class_3614.field_15954).method_9629(.1f, .1f).method_9626(class_2498.field_21214).method_9631(n -> 14));
	public static final class_2248 LOOTBOX = new class_2248(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(.35f, .35f).method_9626(class_2498.field_27204));
	/**
	 * Built as class_2368 rather than plain class_2248. The chain adds method_22488 and the two
	 * never predicates. SEALED_GLASS_LIGHT repeats this chain exactly and appends method_9631(n ->
	 * 12), so a change made to one chain and not the other makes the pair diverge.
	 */
	public static final class_2248 SEALED_GLASS = new class_2368(class_4970.class_2251.method_9637(class_3614.field_15942).method_9629(.2f, .5f).method_9626(class_2498.field_11537).method_22488().method_26245(AgapeMod::never).method_26236(AgapeMod::never));
	public static final class_2248 SEALED_GLASS_LIGHT = new class_2368(class_4970.class_2251.method_9637(class_3614.field_15942).method_9629(.2f, .5f).method_9626(class_2498.field_11537).method_22488().method_26245(AgapeMod::never).method_26236(AgapeMod::never).method_9631(n -> 12));
	/**
	 * Also a class_2368, but unlike the sealed glass pair it has no method_22488 and no never
	 * predicates. It uses class_3614.field_15931 with class_2498.field_11543.
	 */
	public static final class_2248 FLOATER = new class_2368(class_4970.class_2251.method_9637(class_3614.field_15931).method_9629(.2f, .2f).method_9626(class_2498.field_11543));
	public static final class_2248 TITAN_COLD_ELEMENT = new class_2248(class_4970.class_2251.method_9637(class_3614.field_15958).method_9629(.2f, .2f).method_9626(class_2498.field_11537));
	public static final class_2248 ELEMENT_COLD = new class_2248(class_4970.class_2251.method_9637(class_3614.field_15958).method_9629(.2f, .2f).method_9626(class_2498.field_11537));
	public static final class_2248 ELEMENT_HOT = new class_2248(class_4970.class_2251.method_9637(class_3614.field_15914).method_9629(.2f, .2f).method_9626(class_2498.field_22145));
	public static final class_2248 ELEMENT_LIVING = new class_2248(class_4970.class_2251.method_9637(class_3614.field_15917).method_9629(.2f, .2f).method_9626(class_2498.field_22145));
	public static final class_2248 ELEMENT_POWER = new class_2248(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(.2f, .2f).method_9626(class_2498.field_22151));
	public static final class_2248 METAL_BLOCK = new class_2248(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(.5f, .9f).method_9626(class_2498.field_27204));
	public static final class_2248 METAL_COLUMN = new class_2248(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(.5f, .9f).method_9626(class_2498.field_11533));
	public static final class_2248 METAL_PIRATE = new class_2248(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(.5f, .7f).method_9626(class_2498.field_11533));
	/**
	 * METAL_FRAME is the only metal object that calls method_22488. It uses the lowest floats
	 * among them, .1f, .2f, against .5f, .9f or .5f, .7f for the other three.
	 */
	public static final class_2248 METAL_FRAME = new class_2248(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(.1f, .2f).method_22488().method_9626(class_2498.field_27204));
	/**
	 * The two rock piles, like SENTRY_SLEEP, end with method_22488().method_9634(). They never
	 * call method_9626, so this class gives them no class_2498 of their own.
	 */
	public static final class_2248 ROCKPILE_A = new class_2248(class_4970.class_2251.method_9637(class_3614.field_15914).method_9629(.2f, .2f).method_22488().method_9634());
	public static final class_2248 ROCKPILE_B = new class_2248(class_4970.class_2251.method_9637(class_3614.field_15914).method_9629(.2f, .2f).method_22488().method_9634());
	public static final DecoHFTallBlock SENTRY_SLEEP = new DecoHFTallBlock(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(.65f, .65f).method_22488().method_9634());
	/**
	 * Built as class_5635 with class_2498.field_11548, which no other chain here uses. Its
	 * class_3614 is field_15953, the same one the metal and deco objects use.
	 */
	public static final class_2248 TITAN_SLUDGE = new class_5635(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(.2f, .2f).method_9626(class_2498.field_11548));
	public static final class_2248 ALUMINUM_ORE = new class_2248(class_4970.class_2251.method_9637(class_3614.field_15914).method_9629(.5f, .9f).method_9626(class_2498.field_11544));
	public static final class_2248 ALUMINUM_BLOCK = new class_2248(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(.5f, .9f).method_9626(class_2498.field_27204));
	public static final class_2248 TITANIUM_ORE = new class_2248(class_4970.class_2251.method_9637(class_3614.field_15914).method_9629(.5f, .9f).method_9626(class_2498.field_11544));
	/**
	 * The three rich rock variants pass 4f, 4f to method_9629, far above the .5f, .9f of the ores
	 * and RED_ROCK around them. Otherwise the three chains are identical, and they are registered
	 * as rich_rock, rich_rock_2 and rich_rock_3.
	 */
	public static final class_2248 RICH_ROCK = new class_2248(class_4970.class_2251.method_9637(class_3614.field_15914).method_9629(4f, 4f).method_9626(class_2498.field_11544));
	public static final class_2248 RICH_ROCK_2 = new class_2248(class_4970.class_2251.method_9637(class_3614.field_15914).method_9629(4f, 4f).method_9626(class_2498.field_11544));
	public static final class_2248 RICH_ROCK_3 = new class_2248(class_4970.class_2251.method_9637(class_3614.field_15914).method_9629(4f, 4f).method_9626(class_2498.field_11544));
	public static final class_2248 RED_ROCK = new class_2248(class_4970.class_2251.method_9637(class_3614.field_15914).method_9629(.5f, .9f).method_9626(class_2498.field_11544));
	public static final class_2248 SPACE_DEBRIS = new class_2248(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(.5f, .9f).method_9626(class_2498.field_11533));
	public static final class_2248 STARSHIP_ENGINE = new class_2248(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(.5f, .9f).method_9626(class_2498.field_11533));
	public static final class_2248 STARSHIP_CONDUIT = new class_2248(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(.5f, .9f).method_9626(class_2498.field_11533));
	public static final class_2248 TRANSPORT_CORE_COLUMN = new class_2248(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(.5f, .9f).method_9626(class_2498.field_11533));
	public static final class_2248 DECO_WALL = new class_2248(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(.25f, .25f).method_9626(class_2498.field_11533));
	/**
	 * DECO_GLOW matches the DECO_WALL chain exactly except for the method_9631 lambda that returns
	 * 14.
	 */
	public static final class_2248 DECO_GLOW = new class_2248(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(.25f, .25f).method_9626(class_2498.field_11533).method_9631(n->14));
	public static final DecoHFBlock DECO_MONITOR = new DecoHFBlock(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(.25f, .25f).method_9626(class_2498.field_11533));
	public static final DecoHFBlock DECO_CONTROLS = new DecoHFBlock(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(.25f, .25f).method_9626(class_2498.field_11533));
	public static final class_2248 DECO_VENT = new class_2248(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(.25f, .25f).method_9626(class_2498.field_11533));
	/**
	 * DECO_CARPET is built from class_2577 and declared with that type. It has the lowest floats
	 * among the deco objects, .1f, .1f.
	 */
	public static final class_2577 DECO_CARPET = new class_2577(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(.1f, .1f).method_9626(class_2498.field_27204));
	/**
	 * SOLARPANEL uses its own SolarPanel type. In onInitialize it is paired with a
	 * BlockItemWithTooltip instead of the plain class_1747 every other object in this section
	 * gets.
	 */
	public static final SolarPanel SOLARPANEL = new SolarPanel(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(.25f, .25f).method_9626(class_2498.field_27204));
//END DA BLOCK TIME
//ITEM TIME
	public static final class_1792 LIFE_SUPPORT_O2 = new class_1792(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP));
	/**
	 * Each class_1792 below starts from a fresh class_1792.class_1793 with
	 * method_7892(SPACE_ITEM_GROUP). Only OXYGEN_TANK, BATTERY, FUEL_CAN, PACKAGE_ITEM,
	 * PERSONAL_BEAMER, the five CryoTube fields and MUSICDISC_LOG_1 add method_7889(1).
	 * MUSICDISC_LOG_1 is also the one chain that uses a different group.
	 */
	public static final class_1792 SHARD_COLD = new class_1792(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP));
	public static final class_1792 SHARD_HOT = new class_1792(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP));
	public static final class_1792 SHARD_POWER = new class_1792(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP));
	public static final class_1792 SHARD_LIVING = new class_1792(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP));
	public static final class_1792 SHARD_RADIANT = new class_1792(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP));
	/**
	 * Built as class_1829 with class_1834.field_8930, the int 3 and the float -2.4F, but declared
	 * as class_1792, so callers see only the base type.
	 */
	public static final class_1792 RADIANT_SWORD = new class_1829(class_1834.field_8930, 3, -2.4F, new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP));
	public static final class_1792 VENUS_PLATFORM = new BuilderItem(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP));
	/**
	 * This is not a new object. It aliases the existing class_1802.field_27022 as a class_1935,
	 * and onInitialize does not register it, unlike the fields around it.
	 */
	public static final class_1935 COPPER_INGOT = class_1802.field_27022;
	public static final RechargeItem OXYGEN_TANK = new RechargeItem(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP).method_7889(1));
	public static final EnergyItem BATTERY = new EnergyItem(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP).method_7889(1));
	/**
	 * These three read static fields of WorkStationBlock, so initializing AgapeMod also
	 * initializes WorkStationBlock at this point. They are aliases, not new objects, and
	 * onInitialize does not register them itself. It calls WorkStationBlock.init() near its end
	 * instead.
	 */
	public static final class_2248 SALVAGER_STATION = WorkStationBlock.SALVAGER_WORKSTATION;
	public static final class_2248 PLOTTER_STATION = WorkStationBlock.ROCKET_SCIENTIST_WORKSTATION;
	public static final class_2248 MACHINIST_STATION = WorkStationBlock.MACHINIST_WORKSTATION;
	public static final class_1792 PART_ENGINE_CRUDE  = new class_1792(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP));
	public static final class_1792 PART_ENGINE_BASIC  = new class_1792(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP));
	public static final class_1792 PART_ENGINE_LIQUID  = new class_1792(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP));
	public static final class_1792 PART_BOOSTER  = new class_1792(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP));
	/**
	 * The only field built from SalvagedItems.ConstructedItem. The other SalvagedItems nested
	 * types used here are ComponentItem and CustomMusicDiscItem.
	 */
	public static final SalvagedItems.ConstructedItem NAVIGATOR_CRUDE = new SalvagedItems.ConstructedItem(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP));
	public static final ControlRod CONTROL_ROD = new ControlRod(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP));
	/**
	 * Each LaunchSolution takes its settings, a namespaced string, an int and a string of the
	 * item.agape_space.* form. The eight ints are 1, 3, 4, 5, 6, 17, 10 and 11, and no two are the
	 * same. The map below reads each object's id field, not this argument directly.
	 */
	public static final LaunchSolution LAUNCH_SOLUTION_EARTH = new LaunchSolution(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP), "minecraft:overworld", 1, "item.agape_space.planet_earth");
	public static final LaunchSolution LAUNCH_SOLUTION_MOON = new LaunchSolution(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP), "agape:moon_surface", 3, "item.agape_space.planet_moon");
	public static final LaunchSolution LAUNCH_SOLUTION_MARS = new LaunchSolution(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP), "agape:red_planet", 4, "item.agape_space.planet_mars");
	public static final LaunchSolution LAUNCH_SOLUTION_GANYMEDE = new LaunchSolution(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP), "agape:ganymede", 5, "item.agape_space.planet_ganymede");
	public static final LaunchSolution LAUNCH_SOLUTION_MERCURY = new LaunchSolution(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP), "agape:mercury", 6, "item.agape_space.planet_mercury");
	public static final LaunchSolution LAUNCH_SOLUTION_TITAN = new LaunchSolution(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP), "agape:titan", 17, "item.agape_space.planet_titan");
	public static final LaunchSolution LAUNCH_SOLUTION_EUROPA = new LaunchSolution(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP), "agape:europa_surface", 10, "item.agape_space.planet_europa");
	public static final LaunchSolution LAUNCH_SOLUTION_IO = new LaunchSolution(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP), "agape:io", 11, "item.agape_space.planet_io");
	/**
	 * Maps each LaunchSolution's id field to its object, so code holding only that number can find
	 * the object. get returns null for a number without an entry. The field is public, non-final
	 * and a plain HashMap, so code outside this class can replace it or add entries, and nothing
	 * synchronizes access.
	 */
	public static HashMap<Integer, LaunchSolution> LAUNCH_SOL_MAP = new HashMap<>();
	static {
		// Runs after the eight fields above are assigned, because static initializers execute in
		// textual order. Java would also refuse these unqualified reads if the block came before
		// the declarations. A put with an id already present replaces the earlier entry, so the
		// map ends with eight entries only if all eight id values differ.
		LAUNCH_SOL_MAP.put(LAUNCH_SOLUTION_EARTH.id, LAUNCH_SOLUTION_EARTH);
		LAUNCH_SOL_MAP.put(LAUNCH_SOLUTION_MOON.id,LAUNCH_SOLUTION_MOON);
		LAUNCH_SOL_MAP.put(LAUNCH_SOLUTION_MARS.id,LAUNCH_SOLUTION_MARS);
		LAUNCH_SOL_MAP.put(LAUNCH_SOLUTION_GANYMEDE.id,LAUNCH_SOLUTION_GANYMEDE);
		LAUNCH_SOL_MAP.put(LAUNCH_SOLUTION_MERCURY.id,LAUNCH_SOLUTION_MERCURY);
		LAUNCH_SOL_MAP.put(LAUNCH_SOLUTION_TITAN.id,LAUNCH_SOLUTION_TITAN);
		LAUNCH_SOL_MAP.put(LAUNCH_SOLUTION_EUROPA.id,LAUNCH_SOLUTION_EUROPA);
		LAUNCH_SOL_MAP.put(LAUNCH_SOLUTION_IO.id,LAUNCH_SOLUTION_IO);
	}
	public static final class_1792 COPPER_PLATE = new class_1792(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP));
	public static final class_1792 ALUMINUM_RAW = new class_1792(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP));
	public static final class_1792 ALUMINUM_INGOT = new class_1792(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP));
	public static final class_1792 ALUMINUM_PLATE = new class_1792(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP));
	public static final class_1792 ALUMINUM_CATALYST = new class_1792(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP));
	public static final class_1792 TITANIUM_RAW = new class_1792(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP));
	public static final class_1792 IRON_PLATE = new class_1792(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP));
	public static final class_1792 GOLD_PLATE = new class_1792(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP));
	public static final class_1792 IRON_GEAR = new class_1792(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP));
	public static final class_1792 COPPER_WIRE = new class_1792(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP));
	public static final class_1792 GOLD_WIRE = new class_1792(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP));
	public static final class_1792 NETHERITE_GEAR = new class_1792(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP));
	public static final class_1792 GEAR_TEMPLATE = new class_1792(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP));
	public static final class_1792 WIRE_TEMPLATE = new class_1792(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP));
	/**
	 * This item departs from the shared settings. It goes into class_1761.field_7932 instead of
	 * SPACE_ITEM_GROUP, adds method_7894(class_1814.field_8903), and its constructor takes 13 and
	 * SOUND_EVENT_DISC_LOG_1. That sound object is read here, before onInitialize registers it.
	 */
	public static final class_1792 MUSICDISC_LOG_1 = new SalvagedItems.CustomMusicDiscItem(13, SOUND_EVENT_DISC_LOG_1, new class_1792.class_1793().method_7889(1).method_7892(class_1761.field_7932).method_7894(class_1814.field_8903));
	/**
	 * Five separate ComponentItem instances share one class and identical settings. They differ
	 * only in the path each receives in onInitialize.
	 */
	public static final class_1792 COMPONENT_DISPLAY = new SalvagedItems.ComponentItem(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP));
	public static final class_1792 COMPONENT_COIL = new SalvagedItems.ComponentItem(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP));
	public static final class_1792 COMPONENT_REDSTONE_MAGNET = new SalvagedItems.ComponentItem(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP));
	public static final class_1792 COMPONENT_CAPACITOR = new SalvagedItems.ComponentItem(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP));
	public static final class_1792 COMPONENT_ISOTOPE_BATTERY = new SalvagedItems.ComponentItem(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP));
	/**
	 * Eight plain class_1792 objects numbered 0 to 7. Nothing in this class distinguishes them
	 * except the vehicle_upgrade_N path each is registered under.
	 */
	public static final class_1792 VEHICLE_UPGRADE_0 = new class_1792(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP));
	public static final class_1792 VEHICLE_UPGRADE_1 = new class_1792(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP));
	public static final class_1792 VEHICLE_UPGRADE_2 = new class_1792(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP));
	public static final class_1792 VEHICLE_UPGRADE_3 = new class_1792(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP));
	public static final class_1792 VEHICLE_UPGRADE_4 = new class_1792(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP));
	public static final class_1792 VEHICLE_UPGRADE_5 = new class_1792(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP));
	public static final class_1792 VEHICLE_UPGRADE_6 = new class_1792(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP));
	public static final class_1792 VEHICLE_UPGRADE_7 = new class_1792(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP));
	public static final class_1792 FUEL_CAN = new class_1792(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP).method_7889(1));
	public static final class_1792 ROBOT_SCRAP = new class_1792(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP));
	public static final class_1792 STARSHIP_CORE = new class_1792(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP));
	public static final class_1792 STARSHIP_ASSEMBLY = new class_1792(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP));
	public static final ResearchDataItem RESEARCH_DATA = new ResearchDataItem(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP));
	public static final BeamFuelItem PORTAL_BEAM_FUEL = new BeamFuelItem(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP));
	public static final PackageItem PACKAGE_ITEM = new PackageItem(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP).method_7889(1));
	public static final PersonalBeamer PERSONAL_BEAMER = new PersonalBeamer(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP).method_7889(1));
	/**
	 * The five CryoTube fields differ only in their string argument. Each is still a separate
	 * object, registered under its own cryo_* path in onInitialize.
	 */
	public static final CryoTube CRYO_TUBE = new CryoTube(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP).method_7889(1), "");
	public static final CryoTube CRYO_VILLAGER = new CryoTube(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP).method_7889(1), "villager");
	public static final CryoTube CRYO_SHEEP = new CryoTube(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP).method_7889(1), "sheep");
	public static final CryoTube CRYO_COW = new CryoTube(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP).method_7889(1), "cow");
	public static final CryoTube CRYO_PIGLIN = new CryoTube(new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP).method_7889(1), "piglin");
//END OF DA ITEMTIME
	@Override
	public void onInitialize(){
//INIT BLOCKS
		class_2378.method_10230(class_2378.field_11146, new class_2960(MOD_ID, "panel_bright"), PANEL_BRIGHT);
		// Blocks are registered in pairs. The call above puts the class_2248 into field_11146, and
		// this call puts a new class_1747 wrapping it into field_11142 under the same MOD_ID path.
		// The class_1747 is created inline, and this class keeps no reference to it.
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "panel_bright"), new class_1747(PANEL_BRIGHT, new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP)));
		class_2378.method_10230(class_2378.field_11146, new class_2960(MOD_ID, "panel_dark"), PANEL_DARK);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "panel_dark"), new class_1747(PANEL_DARK, new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP)));
		class_2378.method_10230(class_2378.field_11146, new class_2960(MOD_ID, "moon_soil"), MOON_SOIL);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "moon_soil"), new class_1747(MOON_SOIL, new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP)));
		class_2378.method_10230(class_2378.field_11146, new class_2960(MOD_ID, "dark_soil"), DARK_SOIL);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "dark_soil"), new class_1747(DARK_SOIL, new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP)));
		class_2378.method_10230(class_2378.field_11146, new class_2960(MOD_ID, "red_soil"), RED_SOIL);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "red_soil"), new class_1747(RED_SOIL, new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP)));
		class_2378.method_10230(class_2378.field_11146, new class_2960(MOD_ID, "red_sandy"), RED_SANDY);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "red_sandy"), new class_1747(RED_SANDY, new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP)));
		class_2378.method_10230(class_2378.field_11146, new class_2960(MOD_ID, "scorched_soil"), SCORCHED_SOIL);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "scorched_soil"), new class_1747(SCORCHED_SOIL, new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP)));
		class_2378.method_10230(class_2378.field_11146, new class_2960(MOD_ID, "sulfuric_soil"), SULFURIC_SOIL);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "sulfuric_soil"), new class_1747(SULFURIC_SOIL, new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP)));
		class_2378.method_10230(class_2378.field_11146, new class_2960(MOD_ID, "titan_sand"), TITAN_SAND);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "titan_sand"), new class_1747(TITAN_SAND, new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP)));
		class_2378.method_10230(class_2378.field_11146, new class_2960(MOD_ID, "titan_ice"), TITAN_ICE);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "titan_ice"), new class_1747(TITAN_ICE, new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP)));
		class_2378.method_10230(class_2378.field_11146, new class_2960(MOD_ID, "venus_regolith"), VENUS_REGOLITH);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "venus_regolith"), new class_1747(VENUS_REGOLITH, new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP)));
		class_2378.method_10230(class_2378.field_11146, new class_2960(MOD_ID, "europa_sediment"), EUROPA_SEDIMENT);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "europa_sediment"), new class_1747(EUROPA_SEDIMENT, new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP)));
		// Each pair must use the same path string in both calls. If they differ, the field_11142
		// entry for the wrapper no longer shares a name with the class_2248 it wraps.
		class_2378.method_10230(class_2378.field_11146, new class_2960(MOD_ID, "europa_sediment_diamond"), EUROPA_SEDIMENT_DIAMOND);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "europa_sediment_diamond"), new class_1747(EUROPA_SEDIMENT_DIAMOND, new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP)));
		class_2378.method_10230(class_2378.field_11146, new class_2960(MOD_ID, "europa_stalk"), EUROPA_STALK);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "europa_stalk"), new class_1747(EUROPA_STALK, new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP)));
		class_2378.method_10230(class_2378.field_11146, new class_2960(MOD_ID, "europa_squid_jelly"), EUROPA_SQUID_JELLY);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "europa_squid_jelly"), new class_1747(EUROPA_SQUID_JELLY, new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP)));
		// The sealed glass pair is registered here, one after the other, matching their adjacent
		// declarations. Registration order in this method does not otherwise follow declaration
		// order, as the deco objects below show.
		class_2378.method_10230(class_2378.field_11146, new class_2960(MOD_ID, "sealed_glass"), SEALED_GLASS);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "sealed_glass"), new class_1747(SEALED_GLASS, new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP)));
		class_2378.method_10230(class_2378.field_11146, new class_2960(MOD_ID, "sealed_glass_light"), SEALED_GLASS_LIGHT);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "sealed_glass_light"), new class_1747(SEALED_GLASS_LIGHT, new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP)));
		class_2378.method_10230(class_2378.field_11146, new class_2960(MOD_ID, "floater"), FLOATER);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "floater"), new class_1747(FLOATER, new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP)));
		class_2378.method_10230(class_2378.field_11146, new class_2960(MOD_ID, "lootbox"), LOOTBOX);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "lootbox"), new class_1747(LOOTBOX, new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP)));
		class_2378.method_10230(class_2378.field_11146, new class_2960(MOD_ID, "titan_cold_element"), TITAN_COLD_ELEMENT);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "titan_cold_element"), new class_1747(TITAN_COLD_ELEMENT, new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP)));
		class_2378.method_10230(class_2378.field_11146, new class_2960(MOD_ID, "element_cold"), ELEMENT_COLD);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "element_cold"), new class_1747(ELEMENT_COLD, new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP)));
		class_2378.method_10230(class_2378.field_11146, new class_2960(MOD_ID, "element_hot"), ELEMENT_HOT);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "element_hot"), new class_1747(ELEMENT_HOT, new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP)));
		class_2378.method_10230(class_2378.field_11146, new class_2960(MOD_ID, "element_living"), ELEMENT_LIVING);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "element_living"), new class_1747(ELEMENT_LIVING, new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP)));
		class_2378.method_10230(class_2378.field_11146, new class_2960(MOD_ID, "element_power"), ELEMENT_POWER);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "element_power"), new class_1747(ELEMENT_POWER, new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP)));
		class_2378.method_10230(class_2378.field_11146, new class_2960(MOD_ID, "metal_block"), METAL_BLOCK);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "metal_block"), new class_1747(METAL_BLOCK, new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP)));
		class_2378.method_10230(class_2378.field_11146, new class_2960(MOD_ID, "metal_column"), METAL_COLUMN);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "metal_column"), new class_1747(METAL_COLUMN, new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP)));
		class_2378.method_10230(class_2378.field_11146, new class_2960(MOD_ID, "metal_pirate"), METAL_PIRATE);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "metal_pirate"), new class_1747(METAL_PIRATE, new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP)));
		class_2378.method_10230(class_2378.field_11146, new class_2960(MOD_ID, "metal_frame"), METAL_FRAME);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "metal_frame"), new class_1747(METAL_FRAME, new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP)));
		class_2378.method_10230(class_2378.field_11146, new class_2960(MOD_ID, "rockpile_a"), ROCKPILE_A);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "rockpile_a"), new class_1747(ROCKPILE_A, new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP)));
		class_2378.method_10230(class_2378.field_11146, new class_2960(MOD_ID, "rockpile_b"), ROCKPILE_B);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "rockpile_b"), new class_1747(ROCKPILE_B, new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP)));
		class_2378.method_10230(class_2378.field_11146, new class_2960(MOD_ID, "sentry_sleep"), SENTRY_SLEEP);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "sentry_sleep"), new class_1747(SENTRY_SLEEP, new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP)));
		class_2378.method_10230(class_2378.field_11146, new class_2960(MOD_ID, "titan_sludge"), TITAN_SLUDGE);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "titan_sludge"), new class_1747(TITAN_SLUDGE, new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP)));
		class_2378.method_10230(class_2378.field_11146, new class_2960(MOD_ID, "aluminum_ore"), ALUMINUM_ORE);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "aluminum_ore"), new class_1747(ALUMINUM_ORE, new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP)));
		class_2378.method_10230(class_2378.field_11146, new class_2960(MOD_ID, "titanium_ore"), TITANIUM_ORE);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "titanium_ore"), new class_1747(TITANIUM_ORE, new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP)));
		class_2378.method_10230(class_2378.field_11146, new class_2960(MOD_ID, "aluminum_block"), ALUMINUM_BLOCK);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "aluminum_block"), new class_1747(ALUMINUM_BLOCK, new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP)));
		class_2378.method_10230(class_2378.field_11146, new class_2960(MOD_ID, "rich_rock"), RICH_ROCK);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "rich_rock"), new class_1747(RICH_ROCK, new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP)));
		class_2378.method_10230(class_2378.field_11146, new class_2960(MOD_ID, "rich_rock_2"), RICH_ROCK_2);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "rich_rock_2"), new class_1747(RICH_ROCK_2, new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP)));
		class_2378.method_10230(class_2378.field_11146, new class_2960(MOD_ID, "rich_rock_3"), RICH_ROCK_3);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "rich_rock_3"), new class_1747(RICH_ROCK_3, new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP)));
		class_2378.method_10230(class_2378.field_11146, new class_2960(MOD_ID, "red_rock"), RED_ROCK);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "red_rock"), new class_1747(RED_ROCK, new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP)));
		class_2378.method_10230(class_2378.field_11146, new class_2960(MOD_ID, "space_debris"), SPACE_DEBRIS);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "space_debris"), new class_1747(SPACE_DEBRIS, new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP)));
		class_2378.method_10230(class_2378.field_11146, new class_2960(MOD_ID, "starship_engine"), STARSHIP_ENGINE);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "starship_engine"), new class_1747(STARSHIP_ENGINE, new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP)));
		class_2378.method_10230(class_2378.field_11146, new class_2960(MOD_ID, "starship_conduit"), STARSHIP_CONDUIT);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "starship_conduit"), new class_1747(STARSHIP_CONDUIT, new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP)));
		// The path here is transport_core, while the field is TRANSPORT_CORE_COLUMN. A lookup by
		// class_2960 has to use the registered path, not the field name.
		class_2378.method_10230(class_2378.field_11146, new class_2960(MOD_ID, "transport_core"), TRANSPORT_CORE_COLUMN);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "transport_core"), new class_1747(TRANSPORT_CORE_COLUMN, new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP)));
		// DECO_GLOW is registered before DECO_WALL even though it is declared after it.
		// Declaration order only governs static initialization, not the order of these calls.
		class_2378.method_10230(class_2378.field_11146, new class_2960(MOD_ID, "deco_glow"), DECO_GLOW);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "deco_glow"), new class_1747(DECO_GLOW, new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP)));
		class_2378.method_10230(class_2378.field_11146, new class_2960(MOD_ID, "deco_wall"), DECO_WALL);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "deco_wall"), new class_1747(DECO_WALL, new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP)));
		class_2378.method_10230(class_2378.field_11146, new class_2960(MOD_ID, "deco_monitor"), DECO_MONITOR);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "deco_monitor"), new class_1747(DECO_MONITOR, new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP)));
		class_2378.method_10230(class_2378.field_11146, new class_2960(MOD_ID, "deco_controls"), DECO_CONTROLS);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "deco_controls"), new class_1747(DECO_CONTROLS, new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP)));
		class_2378.method_10230(class_2378.field_11146, new class_2960(MOD_ID, "deco_vent"), DECO_VENT);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "deco_vent"), new class_1747(DECO_VENT, new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP)));
		class_2378.method_10230(class_2378.field_11146, new class_2960(MOD_ID, "deco_carpet"), DECO_CARPET);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "deco_carpet"), new class_1747(DECO_CARPET, new class_1792.class_1793().method_7892(SPACE_ITEM_GROUP)));
		class_2378.method_10230(class_2378.field_11146, new class_2960(MOD_ID, "solarpanel"), SOLARPANEL);
		// Only SOLARPANEL gets a BlockItemWithTooltip in place of class_1747. It carries the fixed
		// tooltip text passed as the last argument, together with the same SPACE_ITEM_GROUP
		// settings as the other wrappers.
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "solarpanel"), new BlockItemWithTooltip(SOLARPANEL, new class_1792.class_1793()
			.method_7892(SPACE_ITEM_GROUP), "Attach on top of Solar Controller"));
		// From here on, objects go only into field_11142. They are the class_1792 fields declared
		// above, plus LaserBeam.LASER_BEAM_ITEM. Within this method each path is used once in
		// field_11142, and none of these paths repeats a block path.
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "life_support_o2"), LIFE_SUPPORT_O2);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "shard_cold"), SHARD_COLD);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "shard_hot"), SHARD_HOT);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "shard_power"), SHARD_POWER);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "shard_living"), SHARD_LIVING);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "shard_radiant"), SHARD_RADIANT);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "radiant_sword"), RADIANT_SWORD);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "venus_platform"), VENUS_PLATFORM);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "part_engine_crude"), PART_ENGINE_CRUDE);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "part_engine_basic"), PART_ENGINE_BASIC);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "part_engine_liquid"), PART_ENGINE_LIQUID);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "part_booster"), PART_BOOSTER);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "navigator_crude"), NAVIGATOR_CRUDE);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "control_rod"), CONTROL_ROD);
		// The eight launch solution objects are registered under launch_solution_<suffix> paths.
		// Their LAUNCH_SOL_MAP entries were already made during static initialization, so the map
		// is filled before any of them is registered.
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "launch_solution_earth"), LAUNCH_SOLUTION_EARTH);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "launch_solution_moon"), LAUNCH_SOLUTION_MOON);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "launch_solution_mars"), LAUNCH_SOLUTION_MARS);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "launch_solution_ganymede"), LAUNCH_SOLUTION_GANYMEDE);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "launch_solution_mercury"), LAUNCH_SOLUTION_MERCURY);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "launch_solution_titan"), LAUNCH_SOLUTION_TITAN);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "launch_solution_europa"), LAUNCH_SOLUTION_EUROPA);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "launch_solution_io"), LAUNCH_SOLUTION_IO);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "copper_plate"), COPPER_PLATE);
		// The paths raw_aluminum and raw_titanium put "raw" first, the reverse of the ALUMINUM_RAW
		// and TITANIUM_RAW field names. TITANIUM_RAW is registered between the aluminum entries.
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "raw_aluminum"), ALUMINUM_RAW);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "raw_titanium"), TITANIUM_RAW);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "aluminum_ingot"), ALUMINUM_INGOT);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "aluminum_plate"), ALUMINUM_PLATE);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "aluminum_catalyst"), ALUMINUM_CATALYST);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "iron_plate"), IRON_PLATE);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "gold_plate"), GOLD_PLATE);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "iron_gear"), IRON_GEAR);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "copper_wire"), COPPER_WIRE);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "gold_wire"), GOLD_WIRE);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "netherite_gear"), NETHERITE_GEAR);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "gear_template"), GEAR_TEMPLATE);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "wire_template"), WIRE_TEMPLATE);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "component_display"), COMPONENT_DISPLAY);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "component_coil"), COMPONENT_COIL);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "component_redstone_magnet"), COMPONENT_REDSTONE_MAGNET);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "component_capacitor"), COMPONENT_CAPACITOR);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "component_isotope_battery"), COMPONENT_ISOTOPE_BATTERY);
		// Registered as disc_log_1, which differs from both its field name and the eagle_landing
		// path of the class_3414 it was built with.
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "disc_log_1"), MUSICDISC_LOG_1);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "vehicle_upgrade_0"), VEHICLE_UPGRADE_0);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "vehicle_upgrade_1"), VEHICLE_UPGRADE_1);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "vehicle_upgrade_2"), VEHICLE_UPGRADE_2);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "vehicle_upgrade_3"), VEHICLE_UPGRADE_3);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "vehicle_upgrade_4"), VEHICLE_UPGRADE_4);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "vehicle_upgrade_5"), VEHICLE_UPGRADE_5);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "vehicle_upgrade_6"), VEHICLE_UPGRADE_6);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "vehicle_upgrade_7"), VEHICLE_UPGRADE_7);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "fuel_can"), FUEL_CAN);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "robot_scrap"), ROBOT_SCRAP);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "starship_core"), STARSHIP_CORE);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "starship_assembly"), STARSHIP_ASSEMBLY);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "research_data"), RESEARCH_DATA);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "portal_beam_fuel"), PORTAL_BEAM_FUEL);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "personal_beamer"), PERSONAL_BEAMER);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "package_item"), PACKAGE_ITEM);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "cryo_tube"), CRYO_TUBE);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "cryo_villager"), CRYO_VILLAGER);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "cryo_sheep"), CRYO_SHEEP);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "cryo_cow"), CRYO_COW);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "cryo_piglin"), CRYO_PIGLIN);
		// The only object registered in this method that is taken from another class's static
		// field. Reading it initializes LaserBeam if that has not happened yet.
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "laser_beam"), LaserBeam.LASER_BEAM_ITEM);
		// OXYGEN_TANK and BATTERY are declared near the top of the item fields but registered last
		// among the class_1792 objects. Their position here has no link to their declaration
		// order.
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "oxygen_tank"), OXYGEN_TANK);
		class_2378.method_10230(class_2378.field_11142, new class_2960(MOD_ID, "battery"), BATTERY);
		// Each sound goes into field_11156 keyed by the same class_2960 its class_3414 was built
		// from, so name and object stay matched. All eleven sound pairs declared above are
		// registered in the eleven calls here.
		class_2378.method_10230(class_2378.field_11156, SOUND_LAUNCH, SOUND_EVENT_LAUNCH);
		class_2378.method_10230(class_2378.field_11156, SOUND_BEAM, SOUND_EVENT_BEAM);
		class_2378.method_10230(class_2378.field_11156, SOUND_HOVER, SOUND_EVENT_HOVER);
		class_2378.method_10230(class_2378.field_11156, SOUND_ROBOCAT, SOUND_EVENT_ROBOCAT);
		class_2378.method_10230(class_2378.field_11156, SOUND_ZAP, SOUND_EVENT_ZAP);
		class_2378.method_10230(class_2378.field_11156, SOUND_VOOM, SOUND_EVENT_VOOM);
		class_2378.method_10230(class_2378.field_11156, SOUND_SERVO, SOUND_EVENT_SERVO);
		class_2378.method_10230(class_2378.field_11156, SOUND_ACTIVATE, SOUND_EVENT_ACTIVATE);
		class_2378.method_10230(class_2378.field_11156, SOUND_STARSHIP, SOUND_EVENT_STARSHIP);
		class_2378.method_10230(class_2378.field_11156, DISC_LOG_1, SOUND_EVENT_DISC_LOG_1);
		class_2378.method_10230(class_2378.field_11156, SOUND_LOW_VOOM, SOUND_EVENT_LOW_VOOM);
		// The five config loads run after every registration above and before every init hook
		// below. Any hook that reads one of these configs therefore runs after its Load call.
		PlanetConfigs.Load();
		TechConfig.Load();
		AgapeConfigFile.Load();
		GravityConfig.Load();
		DimensionTravelConfig.Load();
		// From here the method calls static hooks on other mod classes, one after another, in this
		// fixed order. Two hooks that depend on each other's results have to keep their relative
		// places in this list.
		PowerGen.init();
		PortalBeamBlock.init();
    SolarController.init();
    PoweredPanel.init();
		OxyGen.init();
		LifeSupportBlock.init();
    PoweredLamp.init();
		FieldGenerator.init();
    FieldBlock.init();
		// The two status effect classes from agap.main.damage are initialized between the
		// block-oriented hooks above and the crystal, wire and lamp hooks after them.
		BreatheableStatusEffect.init();
		HappyStatusEffect.init();
		SpaceCrystal.init();
		Wire.init();
		WallLamp.init();
		LuxuryBlock.init();
		ColonyCommand.init();
		// Here begins the run of classes imported from agap.main.Machines, from BatteryBlock
		// through RedstoneMotor. Storage is one of them even though its name does not say so.
		BatteryBlock.init();
		Storage.init();
		Assembler.init();
		AutoConstructor.init();
		Conveyor.init();
		Crusher.init();
		Electrolyzer.init();
		Catalyzer.init();
		Synthesizer.init();
		Fan.init();
		FluidExtractor.init();
		FluidPipe.init();
		FluidPump.init();
		FluidTank.init();
		Gearbox.init();
		MinerDrill.init();
		Motor.init();
		RedstoneMotor.init();
		// BlueprintItem comes from agap.main.Items and is the only item-package class given an
		// init call in this method. It sits between the machine hooks and LiquidMethane.
		BlueprintItem.init();
		LiquidMethane.init();
		TransportDuct.init();
		TransportDuctTerminal.init();
		RocketStation.init();
		StarshipControl.init();
		RocketShip.init();
		// SpaceVehicle is the one class here whose hook is named regrec rather than init. It runs
		// just before the four vehicle classes imported from agap.main.Vehicles.
		SpaceVehicle.regrec();
		Hoverbike.init();
		MobileMiningUnit.init();
		CloudShuttle.init();
		Submarine.init();
		EnvironmentalArmor.init();
		SalvagedItems.init();
		LaserPistol.init();
		// The mob classes from agap.main.mobs follow EnvironmentalArmor, SalvagedItems and
		// LaserPistol. SentryOwned is called directly after Sentry.
		BalloonFish.init();
		CyberSpider.init();
		CyberVex.init();
		PirateShuttle.init();
		SpaceMite.init();
		SpacePirate.init();
		SpacePirateCommander.init();
		TitanSlime.init();
		EuropaFish.init();
		Robocat.init();
		Sentry.init();
		SentryOwned.init();
		VenusWorm.init();
		// EuropaLife and SulfurVent come from agap.main.worldgen, as does TriggerBlock, which is
		// called last. WorkStationBlock and the villager classes are called between them.
		EuropaLife.init();
		SulfurVent.init();
		// WorkStationBlock.init runs here, long after SALVAGER_STATION, PLOTTER_STATION and
		// MACHINIST_STATION read its fields during AgapeMod's static initialization.
		WorkStationBlock.init();
		Machinist.init();
		RocketScientist.init();
		Salvager.init();
		SpaceTrader.init();
		// TriggerBlock.init is the final call, so it runs after every other registration, config
		// load and hook in this method.
		TriggerBlock.init();
  }
}
