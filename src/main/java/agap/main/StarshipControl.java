package agap.main;

import agap.main.Machines.Storage;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_243;
import net.minecraft.class_2464;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3614;
import net.minecraft.class_3908;
import net.minecraft.class_3913;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/**
 * The starship's helm, placed by StarshipDimension.EnableStarship. Its block entity holds the
 * starship's place in the planet system, its fuel and the beamer players last beamed up from; its
 * screen's command packet flies the starship to another planet.
 */
public class StarshipControl extends class_2237
{
	private static final String id = "starship_control";

	public static final StarshipControl THIS_BLOCK =
		new StarshipControl(class_4970.class_2251.method_9637(class_3614.field_15953).method_9629(-1.0f, 3600000.0f));
	public static class_2591<ThisBlockEntity> THIS_ENTITY = FabricBlockEntityTypeBuilder.create(ThisBlockEntity::new, THIS_BLOCK).build(null);

	public static void init()
	{
		class_2378.method_10230(class_2378.field_11146, new class_2960("agape_space", id), THIS_BLOCK);
		class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", id),
				new class_1747(THIS_BLOCK, new class_1792.class_1793().method_7892(AgapeMod.SPACE_ITEM_GROUP)));
		class_2378.method_10230(class_2378.field_11137, new class_2960("agape_space", id), THIS_ENTITY);

		// Ints: command, value, and the helm's X/Y/Z, by which the server finds it.
		ServerPlayNetworking.registerGlobalReceiver(new class_2960("agape_space", "starship_control_command_packet"), (server, player, handler, buf, responseSender) ->
		{
			int command = buf.readInt();
			int value = buf.readInt();
			// The position comes from the client. The command runs only if a helm block entity
			// stands there; anything else drops the packet without a reply.
			class_2586 be = player.field_6002.method_8321(new class_2338(buf.readInt(), buf.readInt(), buf.readInt()));
			if (command == ThisBlockEntity.PACKET_GOTO && be instanceof ThisBlockEntity)
				((ThisBlockEntity) be).Navigate(player, value);
		});
	}

	protected StarshipControl(class_4970.class_2251 settings)
	{
		super(settings);
	}

	@Override
	public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit)
	{
		// Only the server opens the screen. Both sides return the same result.
		if (!world.field_9236)
		{
			class_3908 screenHandlerFactory = state.method_26196(world, pos);
			if (screenHandlerFactory != null)
				player.method_17355(screenHandlerFactory);
		}
		return class_1269.field_5812;
	}

	@Override
	public class_2464 method_9604(class_2680 state)
	{
		return class_2464.field_11458;
	}

	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state)
	{
		return new ThisBlockEntity(pos, state);
	}

	public static class ThisBlockEntity extends class_2586 implements class_3908
	{
		/**
		 * Stays "Sol" until it is read from the tag or set by EnableStarship.
		 */
		public String CURRENT_SYSTEM = "Sol";
		public int LOCATION_X = 0;
		public int LOCATION_Z = 0;
		int fuel = 0;
		int teleporter_scale = 0;
		class_2338 teleporter_pos = new class_2338(0, 0, 0);

		/**
		 * 0/1 location X/Z, 2 the nearest planet's index in PlanetConfigs.planet_id_list (-1 none),
		 * 3 the last beamer's coordinate scale, 4 to 6 its X/Y/Z, 7 fuel, 8 to 10 the helm's X/Y/Z.
		 */
		private final class_3913 propertyDelegate = new class_3913()
		{
			@Override
			public int method_17390(int index)
			{
				switch (index)
				{
					case 0: return LOCATION_X;
					case 1: return LOCATION_Z;
					case 2:
						PlanetConfigs.PlanetDef p = StarshipDimension.GetClosestPlanet(field_11863);
						// Recomputed on every read from the helm at StarshipDimension.control_pos
						// in this world, so the synced index follows the ship after Navigate.
						return p == null ? -1 : PlanetConfigs.planet_id_list.indexOf(p.dim_id);
					case 3: return teleporter_scale;
					case 4: return teleporter_pos.method_10263();
					case 5: return teleporter_pos.method_10264();
					case 6: return teleporter_pos.method_10260();
					case 7: return fuel;
					case 8: return field_11867.method_10263();
					case 9: return field_11867.method_10264();
					case 10: return field_11867.method_10260();
				}
				// Unknown indices read 0.
				return 0;
			}

			@Override
			public void method_17391(int index, int value)
			{
			}

			@Override
			public int method_17389()
			{
				// Must match the client handler's count so both sides sync the same 11 values.
				return StarshipControlScreen.PROPERTY_COUNT;
			}
		};

		public ThisBlockEntity(class_2338 pos, class_2680 state)
		{
			super(THIS_ENTITY, pos, state);
		}

		/**
		 * Called by a beamer when a player beams up from it.
		 */
		public void RecordTeleporter(int coordinateScale, class_2338 beamerPos)
		{
			teleporter_scale = coordinateScale;
			teleporter_pos = beamerPos;
			method_5431();
		}

		public static int PACKET_GOTO = 0;

		/**
		 * A planet the helm flies to: of the starship's system, not the starship, and one a beamer
		 * reaches from its orbit (enabled, or the Venus surface, whose clouds beamers reach instead;
		 * the clouds are no destination of their own).
		 */
		public static boolean IsDestination(PlanetConfigs.PlanetDef p, String system)
		{
			// Dimension keys are compared by reference. PlanetConfigs.DimKey must return the same
			// key instance the planet table holds, or the Venus checks never match.
			return p.dim_id != StarshipDimension.STARSHIP_DIM_ID && system.equals(p.system_name)
					&& p.dim_id != PlanetConfigs.DimKey("agape:venus_clouds")
					&& (!p.disabled || p.dim_id == PlanetConfigs.DimKey("agape:venus_surface"));
		}

		/**
		 * Flies the starship to the planet at index dest of PlanetConfigs.planet_id_list for one fuel
		 * per unit of distance, taking crystals from power sources near the helm while the fuel is
		 * short; refuses with a message when they do not cover it.
		 */
		public void Navigate(class_1657 player, int dest)
		{
			// The index comes from a client packet. Out-of-range values are ignored without a
			// message.
			if (dest < 0 || dest >= PlanetConfigs.planet_id_list.size())
				return;
			PlanetConfigs.PlanetDef p = PlanetConfigs.planet_id_map.get(PlanetConfigs.planet_id_list.get(dest));
			if (!IsDestination(p, CURRENT_SYSTEM))
				return;
			class_243 l = p.location();
			// Straight-line distance rounded up. From (0, 0) to (300, 400) costs 500, a part of a
			// unit costs a whole one, and staying in place costs 0.
			int cost = (int) Math.ceil(Math.hypot(l.field_1352 - LOCATION_X, l.field_1350 - LOCATION_Z));
			// Takes crystals one at a time until the fuel covers the cost or none are left.
			// Crystals already taken stay as fuel even when the flight is then refused.
			while (fuel < cost && Refuel())
				;
			if (fuel < cost)
			{
				player.method_7353(class_2561.method_43471("tooltip.agape_space.starship_nofuel"), false);
				return;
			}
			fuel -= cost;
			// The planet's location is cut toward zero: 12.7 becomes 12, and -12.7 becomes -12.
			LOCATION_X = (int) l.field_1352;
			LOCATION_Z = (int) l.field_1350;
			method_5431();
		}

		/**
		 * Takes one power-source item from a starship power source within 4 blocks of the helm.
		 */
		boolean Refuel()
		{
			// Scans the 9 by 9 by 9 cube around the helm in x, y, z order and takes from the first
			// source that holds an item.
			for (int x = -4; x <= 4; x++)
				for (int y = -4; y <= 4; y++)
					for (int z = -4; z <= 4; z++)
					{
						class_2338 at = field_11867.method_10069(x, y, z);
						if (field_11863.method_8320(at).method_26204() != Storage.STARSHIP_POWERSOURCE)
							continue;
						Storage.ThisBlockEntity source = (Storage.ThisBlockEntity) field_11863.method_8321(at);
						if (source.hasPowerSourceItem())
						{
							source.consumePowerSource();
							// Fuel may end above the cost, and the surplus is kept.
							fuel += TechConfig.starship_fuel_per_crystal;
							method_5431();
							return true;
						}
					}
			return false;
		}

		@Override
		public void method_11014(class_2487 tag)
		{
			super.method_11014(tag);
			CURRENT_SYSTEM = tag.method_10558("system");
			LOCATION_X = tag.method_10550("location_x");
			LOCATION_Z = tag.method_10550("location_z");
			fuel = tag.method_10550("fuel");
			teleporter_scale = tag.method_10550("teleporter_scale");
			teleporter_pos = new class_2338(tag.method_10550("teleporter_x"), tag.method_10550("teleporter_y"), tag.method_10550("teleporter_z"));
		}

		@Override
		public void method_11007(class_2487 tag)
		{
			super.method_11007(tag);
			tag.method_10582("system", CURRENT_SYSTEM);
			tag.method_10569("location_x", LOCATION_X);
			tag.method_10569("location_z", LOCATION_Z);
			tag.method_10569("fuel", fuel);
			tag.method_10569("teleporter_scale", teleporter_scale);
			tag.method_10569("teleporter_x", teleporter_pos.method_10263());
			tag.method_10569("teleporter_y", teleporter_pos.method_10264());
			tag.method_10569("teleporter_z", teleporter_pos.method_10260());
		}

		@Override
		public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player)
		{
			// The handler gets the live delegate, so the values follow the entity while the screen
			// is open.
			return new StarshipControlScreen.StarshipControlScreenHandler(syncId, playerInventory, propertyDelegate);
		}

		@Override
		public class_2561 method_5476()
		{
			return class_2561.method_43471(method_11010().method_26204().method_9539());
		}
	}
}
