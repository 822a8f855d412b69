/*
 * Implements a rideable shuttle entity that a seated player steers with key states sent from the
 * client, and that carries its rider between the starship dimension and planets by teleport. init
 * registers a spawning item, default attributes and a server packet handler; the handler only sets
 * the input flags. Each tick turns every set flag into one velocity impulse and then clears it.
 * While ridden, the shuttle has no gravity and copies its rider's facing. Teleports go through
 * TimedTeleport, which a moment later runs tp and summon commands on the server thread and seats
 * the rider in the new shuttle.
 */
package agap.main;

import agap.main.models.shuttle_a;

import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import net.fabricmc.fabric.api.network.ServerSidePacketRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1311;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1826;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3532;
import net.minecraft.class_4048;
import net.minecraft.class_898;
import net.minecraft.class_927;
import net.minecraft.server.MinecraftServer;

import org.apache.logging.log4j.Level;

public class Shuttle extends class_1308 {
    /**
     * The entity type is registered at class load with a 1 by 1 box, so it exists before init
     * builds the item that spawns it.
     */
    public static final class_1299<Shuttle> SHUTTLE_A = class_2378.method_10230(class_2378.field_11145, new class_2960("agape_space", "shuttle_a"), FabricEntityTypeBuilder.create(class_1311.field_17715, Shuttle::new).dimensions(class_4048.method_18385(1f,1f)).build());
  
    protected Shuttle(class_1299<? extends class_1308> entityType, class_1937 world) {
        super(entityType, world);
    }

    static final class_2960 shuttle_up_packet = new class_2960("agape_space", "shuttle_up_packet");
    static final int INPUT_UP = 0;
    static final int INPUT_DOWN = 1;
    static final int INPUT_FORWARD = 2;
    static final int INPUT_BACK = 3;
    static final int INPUT_THRUST = 4;

    public static void init() {
        class_1792 shuttle_a_box = new class_1826(SHUTTLE_A, 1, 1, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP));
        class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", "shuttle_a_box"), shuttle_a_box);
        
        FabricDefaultAttributeRegistry.register(SHUTTLE_A, RocketShip.method_26828());

        // key bits: 0 jump, 1 forward, 2 back, 3 left, 4 right
        ServerSidePacketRegistry.INSTANCE.register(new class_2960("agape_space", "shuttle_input_packet"), (context, buf) -> {
            // The packet carries two ints: an input id, of which only INPUT_UP is handled, and a
            // bit mask of held keys.
            int id = buf.readInt();
            int keys = buf.readInt();
            class_1657 player = context.getPlayer();
            switch(id) {
              case INPUT_UP: {
                // Bits are read by shifting and taking modulo 2, so keys 5 (binary 101) sets jump
                // and back and clears the rest. This only acts when the sender is riding
                // something, and that vehicle is cast to Shuttle.
                if (player.method_5765()) {
                  ((Shuttle)player.method_5854()).pressingJump = (keys % 2) == 1;
                  ((Shuttle)player.method_5854()).pressingForward = ((keys >> 1) % 2) == 1;
                  ((Shuttle)player.method_5854()).pressingBack = ((keys >> 2) % 2) == 1;
                  ((Shuttle)player.method_5854()).pressingLeft = ((keys >> 3) % 2) == 1;
                  ((Shuttle)player.method_5854()).pressingRight = ((keys >> 4) % 2) == 1;
                }
              } break;
            }
        });
    }

    @Override
    public void method_5773() {
        // Movement and teleport checks run only while ridden, and the first passenger's yaw and
        // pitch are copied. Gravity is off for that time and is turned back on in the else branch.
        if (method_5782()) {
            class_1297 pass = method_5685().get(0);
            method_5875(true);
            field_6031 = pass.field_6031;
            field_5965 = pass.field_5965;
            method_5710(field_6031, field_5965);
    
            // A held key keeps pushing only as long as packets keep setting its flag.
            if (pressingForward||pressingBack) {
                float acc = 0.05f;
                if (pressingBack)
                  acc *= -1;
                // The 0.017453292 factor turns degrees into radians. With yaw 0 and pitch 0, f is
                // 0 and h is 1, so forward adds 0.05 along +Z and back adds -0.05.
                float f = -class_3532.method_15374(field_6031 * 0.017453292F) * class_3532.method_15362(field_5965 * 0.017453292F);
                float g = -class_3532.method_15374((field_5965+field_6239) * 0.017453292F);
                float h = class_3532.method_15362(field_6031 * 0.017453292F) * class_3532.method_15362(field_5965 * 0.017453292F);
                method_5762((double) f * acc, (double) g * acc, (double) h * acc);
                // The pitch is 1.2 minus a random part of up to 0.4, so it falls between 0.8 and
                // 1.2.
                method_5783(AgapeMod.SOUND_EVENT_LAUNCH, 1f, 1f - r.nextFloat() * 0.4f + 0.2f);
                pressingForward = false;
                pressingBack = false;
            }
            if (pressingRight||pressingLeft) {
                float acc = 0.04f;
                // Right adds 90 degrees and left subtracts 90. With yaw 0 and right held, f
                // becomes -1 and h becomes 0, a push along -X. Holding both cancels to 0, which
                // pushes straight ahead at 0.04.
                float dr = 0;
                if (pressingRight) {
                  dr += 90f;
                }
                if (pressingLeft) {
                  dr -= 90f;
                }
                float f = -class_3532.method_15374((field_6031+dr) * 0.017453292F) * class_3532.method_15362(field_5965 * 0.017453292F);
                float g = -class_3532.method_15374((field_5965+field_6239) * 0.017453292F);
                float h = class_3532.method_15362((field_6031+dr) * 0.017453292F) * class_3532.method_15362(field_5965 * 0.017453292F);
                method_5762((double) f * acc, (double) g * acc, (double) h * acc);
                method_5783(AgapeMod.SOUND_EVENT_LAUNCH, 0.5f, 1f - r.nextFloat() * 0.4f - 0.2f);
                pressingRight = false;
                pressingLeft = false;
            }
            if(pressingJump) {
                float acc = 0.05f;
                float f = 0;
                float g = -class_3532.method_15374((field_5965+field_6239) * 0.017453292F);
                float h = 0;
                // Clearing the on-ground state lets the upward push take hold. Only the y velocity
                // grows, by 0.05 per impulse.
                method_24830(false);
                method_5762((double) f * acc, acc, (double) h * acc);
                method_5783(AgapeMod.SOUND_EVENT_LAUNCH, 0.5f, 1f - r.nextFloat() * 0.4f - 0.2f);
                pressingJump = false;
            }
            // This runs only on the server and only above height 500.
            if (!field_6002.field_9236&&method_19538().field_1351 > 500) {
              class_1297 p = method_5685().get(0);
              if (p instanceof class_1657) {
                class_1657 pe = (class_1657)p;
                for (int i=0; i < pe.field_7514.method_5439();i++) {
                  class_1799 it = pe.field_7514.method_5438(i);
                  if (it.method_7909() == AgapeMod.STARSHIP_PLOT) {
                    //try to find starship
                    Iterator<class_3218> worit = field_6002.method_8503().method_3738().iterator();
                    while (worit.hasNext()) {
                      class_3218 w = worit.next();
                      // The starship world is the one with coordinate scale 101, and its control
                      // block entity is looked for at 0, 70, 0.
                      if (w.method_8597().method_31110() == 101.0) {
                        AgapeMod.log(Level.WARN, "=worldcheck=");
                        class_2586 be = w.method_8321(new class_2338(0, 70, 0));
                        if (be instanceof StarshipControl.StarshipControlEntity) {
                          AgapeMod.log(Level.WARN, "=starship exists=");
                          StarshipControl.StarshipControlEntity starship = (StarshipControl.StarshipControlEntity)be;
                          PlanetConfigs.PlanetDef planet = StarshipDimension.GetClosestPlanet(starship.CURRENT_SYSTEM, (int)starship.LOCATION_X, (int)starship.LOCATION_Z);
                          if (planet != null) {
                            // When the planet's scale matches the current world's coordinate
                            // scale, the rider only joins the starship. Otherwise the starship is
                            // first placed in orbit of that planet. Either way the rider goes to
                            // 0, 70, 20 in the starship world, and the tick ends early.
                            if(planet.scale == (int)field_6002.method_8597().method_31110()) {
                              //starship is already on correct dimension
                              TimedTeleport(this, pe, "agape:starship_1", 70, 0, 20);
                              return;
                            } 
                            //make sure the starship is in correct position
                            StarshipDimension.PlaceStarshipInOrbit(planet);
                            TimedTeleport(this, pe, "agape:starship_1", 70, 0, 20);
                            return;
                          }
                        }
                      }
                    }
                  }
                  if (it.method_7909() == AgapeMod.STARSHIP_ASSEMBLY) {
                    // The slot gets a single plot, but the loop has already checked slot i for
                    // one, so the starship jump can only happen on a later tick.
                    it.method_7939(0);
                    pe.field_7514.method_5447(i, new class_1799(AgapeMod.STARSHIP_PLOT,1));
                  }
                }
              }
            }
          } else {
            method_5875(false);
        }
        // Skipped when a teleport was scheduled above and the method returned.
        super.method_5773();
    }

    //SHUTTLE
    public static class ShuttleRenderer extends class_927<Shuttle, shuttle_a> {
        public ShuttleRenderer(class_898 entityRenderDispatcher) {
            super(entityRenderDispatcher, new shuttle_a(), 1);
        }

        @Override
        public class_2960 method_3931(Shuttle entity) {
            return new class_2960("agape_space", "textures/entity/shuttle_a.png");
        }
    }
    //INPUT
    private boolean pressingLeft;
    /**
     * Set by the packet handler, then read and cleared by the next tick.
     */
    private boolean pressingRight;
    public boolean pressingForward;
    private boolean pressingBack;
    private boolean pressingJump;
    
    //PHYSICS
    void TryEntry(Shuttle vehicle) {
      // Only the first world with coordinate scale 101 is used, and the method returns after it
      // whether or not it scheduled a teleport.
      Iterator<class_3218> worlds = field_6002.method_8503().method_3738().iterator();
      while (worlds.hasNext()) {
        class_3218 sw = worlds.next();
        int scale = (int)sw.method_8597().method_31110();
        if (scale == 101) {
          if (vehicle.method_5782()) {
            class_1297 passenger = vehicle.method_5685().get(0);
            PlanetConfigs.PlanetDef p = StarshipDimension.GetClosestPlanet(sw);
            if (p.scale >= 0) {
              int vehScale = (int)vehicle.field_6002.method_8597().method_31110();
              //target scale is starship
              if (vehScale != scale) {
                  TimedTeleport(vehicle, passenger, "agape:starship_1", StarshipDimension.control_pos.method_10264(), StarshipDimension.control_pos.method_10263(), StarshipDimension.control_pos.method_10260()+20);
              } else {
                  TimedTeleport(vehicle, passenger, p.dim_name, 270, 0, 0);
              }
            }
          }
          return;
        }
      }
      AgapeMod.log(Level.WARN, "WARNING =========== Starship Dimension Not Found");
    }
    
    Random r = new Random();
    
    public boolean method_5947() {
      return true;
    }
    @Override
    public int method_5850() {
      return 1000;
    }
    protected class_1269 method_5992(class_1657 player, class_1268 hand) 
    {
      // A right-click while not sneaking seats the player, and the result is success either way.
      if (!method_5715()) {
        player.method_5804(this);
          if (!field_6002.field_9236) { }
      }
      return class_1269.field_5812;
    }
    @Override
    public class_2487 method_5647(class_2487 tag) {
      super.method_5647(tag);
      return tag;
    }
    @Override
    public void method_5651(class_2487 tag) {
      super.method_5651(tag);
    }

    /**
     * Carried over to the new shuttle by TimedTeleport.
     */
    public int FuelRemaining = 0;
    
    /**
     * A Timer hands this to the server thread 50 ms later: removes the old shuttle, teleports the
     * rider by command, summons a new shuttle at the target and seats the rider in it.
     */
    void TimedTeleport(Shuttle vehicle, class_1297 pass, String target, int target_h, int target_x, int target_z) {
        TimerTask tt = new TimerTask() {
          @Override
          public void run() { 
            pass.method_5682().execute(() -> {
            // remove the vehicle, teleport the passenger, then summon a new shuttle at the target
            class_2338 p = pass.method_24515();
            // The fuel is read before the old shuttle is killed so that it can be given to the
            // replacement.
            vehicle.method_5772();
            int fuel_remaining = vehicle.FuelRemaining;
            int level = 1;
            vehicle.method_5768();

            MinecraftServer server = pass.method_5682();
            class_2170 cmd = null;
            // The command source is the rider at permission level 2. For example, target
            // agape:starship_1 with h 70, x 0 and z 20 gives execute in agape:starship_1 run tp 0
            // 70 20.
            class_2168 CS = new class_2168(pass, pass.method_19538(), pass.method_5802(), (class_3218)pass.field_6002, 2, pass.method_5477().getString(), pass.method_5476(), pass.field_6002.method_8503(), pass);
            try {
              cmd = server.method_3734();
            String cmdtext = "execute in " + target + " run tp " + target_x + " " + target_h + " " + target_z + "";
            AgapeMod.log(Level.WARN, cmdtext);
            cmd.method_9249(CS.method_9217(), cmdtext);
            } catch (Exception e) {
              AgapeMod.log(Level.WARN, e.getMessage() + e.getStackTrace());
            }
            
            
            try {
              // The source is rebuilt after the tp, so the summon runs in the rider's new world.
              CS = new class_2168(pass, pass.method_19538(), pass.method_5802(), (class_3218)pass.field_6002, 2, pass.method_5477().getString(), pass.method_5476(), pass.field_6002.method_8503(), pass);
              String vehname = "shuttle_a";
              server = pass.method_5682();
              String cmdtext = "summon agape_space:" + vehname + " " + target_x + " " + target_h + " " + target_z + "";
              AgapeMod.log(Level.WARN, cmdtext);
              cmd.method_9249(CS.method_9217(), cmdtext);
            } catch (Exception e) {
              AgapeMod.log(Level.WARN, e.getMessage() + e.getStackTrace());
            }
            
            p = new class_2338(target_x, target_h, target_z);

            // The first shuttle found within 10 blocks of the target is taken, and it is not
            // necessarily the one just summoned.
            List<class_1297> neighbors = pass.field_6002.method_8335(pass, new class_238(p.method_10069(-10, -10, -10), p.method_10069(10, 10, 10)));
            for (int i = 0; i < neighbors.size(); i++) {
              if (neighbors.get(i) instanceof Shuttle) {
                pass.method_5873(neighbors.get(i), true);
                Shuttle shuttle = ((Shuttle)neighbors.get(i));
                shuttle.FuelRemaining = fuel_remaining;
                break;
              }
            }
            // Inside the lambda, this still refers to the TimerTask.
            this.cancel();
            });
          }
        };
        Timer timer = new Timer();
        // The Timer thread only waits 50 ms and then hands the work to the server thread through
        // execute.
        timer.schedule(tt, 50);
    }
}
