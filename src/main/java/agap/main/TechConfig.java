/*
 * Holds the mod's tunable integer settings for power, oxygen, sealing and fuel, plus the blueprint
 * formulas and villager workstation recipes, all in static fields shared across the program. Load
 * first rebuilds the recipe tables through init_crafts, then ensures the config folder exists and
 * writes a default tech.cfg when none is present. It then reads every key=value line and
 * overwrites the matching static field. Fields keep their built-in defaults until Load runs, and
 * any key absent from the file keeps its default too.
 */
package agap.main;

import agap.main.Items.SalvagedItems;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1792;
import net.minecraft.class_1802;

import org.apache.logging.log4j.Level;

public class TechConfig {

    /**
     * These initializers are the same numbers Save writes into a fresh file, so a newly generated
     * config changes nothing; if one default changes, the matching line in Save must change with
     * it.
     */
    public static int cosmic_gen_power_per_cycle=2;
    public static int furnace_gen_power_per_cycle=4;
    public static int solar_gen_power_per_cycle=2;
    public static int oxygen_gen_per_cycle=1;
    public static int lifesupport_oxygen_usage=20;
    public static int lifesupport_power_usage=80;
    public static int power_furnace_usage_per_cycle=4;
    public static int electrolyzer_usage_per_cycle=12;
    public static int catalyzer_usage_per_cycle=8;
    public static int synthesizer_usage_per_cycle=64;
    public static int cloning_usage_per_cycle=64;
    public static int starship_fuel_per_crystal=1000;
    public static int rocketship_fuel_per_rocket=30;
    public static int rocketship_fuel_per_liquid=10;
    public static int hoverbike_fuel_per_liquid=200;
    public static int miningunit_fuel_per_liquid=25;
    public static int sealed_room_max=2048;
    public static int seal_rooms_in_all_dimensions=0;
    public static int lifesupport_boxradius=40;

    /**
     * One trade or craft offered at a villager workstation: two inputs with their counts produce
     * one output with its count.
     */
    public static class VillagerRecipe {
        public class_1792 input_1;
        public int count_1;
        public class_1792 input_2;
        public int count_2;
        public class_1792 output;
        public int count_out;
        public class_1792 bonus;
        public int bonus_count=0;

        /**
         * AddBonus sets these fields; a recipe built by the constructor alone has hasBonus false
         * and bonusCount 0.
         */
        public boolean hasBonus = false;
        public class_1792 bonusItem;
        public int bonusCount = 0;

        /**
         * Stays empty with hasBlueprint false unless AddBlueprintData is called.
         */
        public String blueprint = "";
        public boolean hasBlueprint = false;

        /**
         * Stores the two inputs and the output only; the bonus and blueprint data keep their
         * defaults until the Add methods are called.
         */
        public VillagerRecipe(class_1792 input_a,int count_a,class_1792 input_b,int count_b,class_1792 prod,int prodCount) {
            this.input_1 = input_a;
            this.count_1 = count_a;
            this.input_2 = input_b;
            this.count_2 = count_b;
            this.output = prod;
            this.count_out = prodCount;
        }

        /**
         * Sets the string and the flag together, so code that checks hasBlueprint always finds the
         * string filled in.
         */
        public void AddBlueprintData(String output) {
            this.blueprint = output;
            this.hasBlueprint = true;
        }

        /**
         * Stores the bonus item and count and raises hasBonus in a single call, so the flag and
         * the data cannot get out of step.
         */
        public void AddBonus(class_1792 it,int count) {
            this.hasBonus = true;
            this.bonusItem = it;
            this.bonusCount = count;
        }
    }

    /**
     * Each list is filled by init_crafts and refilled on every Load.
     */
    public static LinkedList<VillagerRecipe> rocketscientist_crafts = new LinkedList<>();
    public static LinkedList<VillagerRecipe> machinist_crafts = new LinkedList<>();
    public static LinkedList<VillagerRecipe> salvager_crafts = new LinkedList<>();
    public static LinkedList<VillagerRecipe> researcher_crafts = new LinkedList<>();

    /**
     * Registers every blueprint formula under its output id, then rebuilds the four workstation
     * recipe lists. Load calls it before touching the file, so the recipes exist even when reading
     * the config fails.
     */
    static void init_crafts() {
        //Blueprint formulas here
        BlueprintFormula f0 = new BlueprintFormula("item.agape_space.blueprint_mmu","agape_space:mmu_box");
        f0.AddInput(AgapeMod.ALUMINUM_PLATE,25);
        f0.AddInput(AgapeMod.NETHERITE_GEAR,1);
        f0.AddInput(AgapeMod.COMPONENT_REDSTONE_MAGNET,10);
        f0.AddInput(AgapeMod.PART_ENGINE_LIQUID,1);
        f0.AddInput(class_1802.field_8620,240);
        // The map is keyed by output id, so a second run of init_crafts replaces this entry
        // instead of adding a duplicate.
        blueprints.put(f0.output,f0);

        BlueprintFormula f1 = new BlueprintFormula("item.agape_space.blueprint_hoverbike","agape_space:hoverbike_box");
        f1.AddInput(AgapeMod.ALUMINUM_PLATE,25);
        f1.AddInput(AgapeMod.COMPONENT_REDSTONE_MAGNET,2);
        f1.AddInput(AgapeMod.COPPER_WIRE,75);
        f1.AddInput(AgapeMod.PART_ENGINE_LIQUID,1);
        f1.AddInput(class_1802.field_8620,120);
        blueprints.put(f1.output,f1);

        BlueprintFormula f2 = new BlueprintFormula("item.agape_space.blueprint_submarine","agape_space:submarine_box");
        f2.AddInput(AgapeMod.ALUMINUM_PLATE,25);
        f2.AddInput(AgapeMod.SHARD_LIVING,10);
        f2.AddInput(AgapeMod.COPPER_WIRE,45);
        f2.AddInput(AgapeMod.PART_ENGINE_LIQUID,1);
        f2.AddInput(class_1802.field_8777,50);
        blueprints.put(f2.output,f2);

        BlueprintFormula f01 = new BlueprintFormula("item.agape_space.blueprint_venus_platform","agape_space:venus_platform");
        f01.AddInput(class_1802.field_19044,200);
        f01.AddInput(AgapeMod.ALUMINUM_PLATE,48);
        f01.AddInput(AgapeMod.GOLD_WIRE,60);
        f01.AddInput(class_1802.field_8449,1);
        f01.AddInput(AgapeMod.SHARD_POWER,8);
        blueprints.put(f01.output,f01);

        BlueprintFormula f02 = new BlueprintFormula("item.agape_space.blueprint_cloud_shuttle","agape_space:cloud_shuttle_box");
        f02.AddInput(class_1802.field_19044,64);
        f02.AddInput(AgapeMod.ALUMINUM_PLATE,64);
        f02.AddInput(AgapeMod.SHARD_COLD,16);
        f02.AddInput(AgapeMod.SHARD_RADIANT,4);
        f02.AddInput(AgapeMod.PART_ENGINE_LIQUID,2);
        blueprints.put(f02.output,f02);

        //Villager workstation crafts here
        rocketscientist_crafts.clear();
        // The list was cleared on the line above, so calling Load again leaves exactly one recipe
        // in each workstation list instead of appending copies.
        rocketscientist_crafts.add(new VillagerRecipe(AgapeMod.RESEARCH_DATA,1,AgapeMod.SHARD_POWER,1,AgapeMod.LAUNCH_SOLUTION_MOON,1));
        machinist_crafts.clear();
        machinist_crafts.add(new VillagerRecipe(AgapeMod.IRON_PLATE,2,AgapeMod.COPPER_WIRE,1,AgapeMod.IRON_GEAR,1));
        salvager_crafts.clear();
        salvager_crafts.add(new VillagerRecipe(SalvagedItems.SCRAP_CIRCUIT,4,AgapeMod.COPPER_WIRE,2,AgapeMod.COMPONENT_DISPLAY,1));
        researcher_crafts.clear();
        researcher_crafts.add(new VillagerRecipe(AgapeMod.COMPONENT_DISPLAY,1,AgapeMod.SHARD_POWER,1,AgapeMod.RESEARCH_DATA,1));
    }

    /**
     * A recipe for one blueprint, kept as two parallel lists: the count at index i is the amount
     * needed of the item at index i. For example, the mmu formula holds five items and five
     * counts, and counts.get(4) is 240 for its fifth item.
     */
    public static class BlueprintFormula {
        public String translationKey;
        public String output;
        public LinkedList<class_1792> inputs;
        public LinkedList<Integer> counts;

        public BlueprintFormula(String translation,String out) {
            this.translationKey = translation;
            this.output = out;
            inputs = new LinkedList<>();
            counts = new LinkedList<>();
        }
        /**
         * Appends to both lists in one step, which keeps them the same length and aligned by
         * index.
         */
        public void AddInput(class_1792 in,int count) {
            this.inputs.add(in);
            this.counts.add(count);
        }
    }
    /**
     * Maps each blueprint output id, such as "agape_space:mmu_box", to its formula.
     */
    public static HashMap<String,BlueprintFormula> blueprints = new HashMap<>();

    /**
     * Writes the default config text. It does not read the current static fields, so it always
     * produces the built-in values. Load calls it only when the file is missing.
     */
    private static void Save() {
        File file = new File(FabricLoader.getInstance().getConfigDir() + "/agape/tech.cfg");

        String out = "# >> Tech configuration (all values are integers) <<\n";
        out += "# ==================================================\n";
        out += "\n";
        out += "cosmic_gen_power_per_cycle=2\n";
        out += "furnace_gen_power_per_cycle=4\n";
        out += "solar_gen_power_per_cycle=2\n";
        out += "\n";
        out += "oxygen_gen_per_cycle=1\n";
        out += "lifesupport_oxygen_usage=20\n";
        out += "lifesupport_power_usage=80\n";
        out += "sealed_room_max=2048\n";
        out += "seal_rooms_in_all_dimensions=0\n";
        out += "lifesupport_boxradius=40\n";
        out += "\n";
        out += "power_furnace_usage_per_cycle=4\n";
        out += "electrolyzer_usage_per_cycle=12\n";
        out += "catalyzer_usage_per_cycle=8\n";
        out += "synthesizer_usage_per_cycle=64\n";
        out += "cloning_usage_per_cycle=64\n";
        out += "\n";
        out += "# Lower these numbers to make spacecraft consume more fuel \n";
        out += "rocketship_fuel_per_rocket=30\n";
        out += "rocketship_fuel_per_liquid=10\n";
        out += "hoverbike_fuel_per_liquid=200\n";
        out += "miningunit_fuel_per_liquid=25\n";
        out += "starship_fuel_per_crystal=1000\n";

        try {
            // Load has already created the parent folder with mkdirs; a failed write only prints a
            // stack trace, and Load's read that follows then raises the IOException it reports.
            Files.write(Paths.get(file.getPath()), out.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    /**
     * Call before any code reads these settings or recipe tables.
     */
    public static void Load() {

        init_crafts();

        File file = new File(FabricLoader.getInstance().getConfigDir() + "/agape/tech.cfg");

        List<String> lines;
        try {
            // Creates the agape folder under the config directory so the default file can be
            // written into it.
            file.getParentFile().mkdirs();

            if(!file.exists()) {
                Save();
            }

            lines = Files.readAllLines(Paths.get(file.getPath()));
            for(int i=0;i<lines.size();i++) {
                String l = lines.get(i);
                // Lines that start with # and lines without = are skipped, so comments and blank
                // lines are ignored.
                if(!l.startsWith("#") && l.contains("=")) {
                    // A line such as "sealed_room_max=4096" gives line[0] "sealed_room_max" and
                    // line[1] "4096". Keys are not trimmed, so "sealed_room_max =4096" matches no
                    // case and the line is ignored.
                    String[] line = l.split("=");

                    // Keys that match no case are ignored. If a key appears twice, the later line
                    // wins.
                    switch (line[0]) {
                        case "cosmic_gen_power_per_cycle" ->
                            cosmic_gen_power_per_cycle = Integer.parseInt(line[1]);
                        case "furnace_gen_power_per_cycle" ->
                            furnace_gen_power_per_cycle = Integer.parseInt(line[1]);
                        case "solar_gen_power_per_cycle" ->
                            solar_gen_power_per_cycle = Integer.parseInt(line[1]);
                        case "power_furnace_usage_per_cycle" ->
                            power_furnace_usage_per_cycle = Integer.parseInt(line[1]);
                        case "seal_rooms_in_all_dimensions" ->
                            seal_rooms_in_all_dimensions = Integer.parseInt(line[1]);
                        case "sealed_room_max" ->
                            sealed_room_max = Integer.parseInt(line[1]);
                        case "lifesupport_boxradius" ->
                            lifesupport_boxradius = Integer.parseInt(line[1]);
                        case "oxygen_gen_per_cycle" ->
                            oxygen_gen_per_cycle = Integer.parseInt(line[1]);
                        case "lifesupport_oxygen_usage" ->
                            lifesupport_oxygen_usage = Integer.parseInt(line[1]);
                        case "lifesupport_power_usage" ->
                            lifesupport_power_usage = Integer.parseInt(line[1]);
                        case "electrolyzer_usage_per_cycle" ->
                            electrolyzer_usage_per_cycle = Integer.parseInt(line[1]);
                        case "catalyzer_usage_per_cycle" ->
                            catalyzer_usage_per_cycle = Integer.parseInt(line[1]);
                        case "synthesizer_usage_per_cycle" ->
                            synthesizer_usage_per_cycle = Integer.parseInt(line[1]);
                        case "cloning_usage_per_cycle" ->
                            cloning_usage_per_cycle = Integer.parseInt(line[1]);
                        case "rocketship_fuel_per_rocket" ->
                            rocketship_fuel_per_rocket = Integer.parseInt(line[1]);
                        case "rocketship_fuel_per_liquid" ->
                            rocketship_fuel_per_liquid = Integer.parseInt(line[1]);
                        case "hoverbike_fuel_per_liquid" ->
                            hoverbike_fuel_per_liquid = Integer.parseInt(line[1]);
                        case "miningunit_fuel_per_liquid" ->
                            miningunit_fuel_per_liquid = Integer.parseInt(line[1]);
                        case "starship_fuel_per_crystal" ->
                            starship_fuel_per_crystal = Integer.parseInt(line[1]);
                    }
                }
            }

        } catch (IOException e) {
            // Logs the problem and keeps whatever values were already set: defaults, or values
            // parsed before the failure.
            AgapeMod.log(Level.WARN,"Problem loading Tech Config: "+e.getMessage());
        }
    }

}
