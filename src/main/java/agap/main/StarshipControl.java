package agap.main;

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
 * starship's place in the planet system and the beamer players last beamed up from.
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
	}

	protected StarshipControl(class_4970.class_2251 settings)
	{
		super(settings);
	}

	@Override
	public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit)
	{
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
		public String CURRENT_SYSTEM = "Sol";
		public int LOCATION_X = 0;
		public int LOCATION_Z = 0;
		int teleporter_scale = 0;
		class_2338 teleporter_pos = new class_2338(0, 0, 0);

		/**
		 * 0/1 location X/Z, 2 the nearest planet's index in PlanetConfigs.planet_id_list (-1 none),
		 * 3 the last beamer's coordinate scale, 4 to 6 its X/Y/Z.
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
						return p == null ? -1 : PlanetConfigs.planet_id_list.indexOf(p.dim_id);
					case 3: return teleporter_scale;
					case 4: return teleporter_pos.method_10263();
					case 5: return teleporter_pos.method_10264();
					case 6: return teleporter_pos.method_10260();
				}
				return 0;
			}

			@Override
			public void method_17391(int index, int value)
			{
			}

			@Override
			public int method_17389()
			{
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

		@Override
		public void method_11014(class_2487 tag)
		{
			super.method_11014(tag);
			CURRENT_SYSTEM = tag.method_10558("system");
			LOCATION_X = tag.method_10550("location_x");
			LOCATION_Z = tag.method_10550("location_z");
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
			tag.method_10569("teleporter_scale", teleporter_scale);
			tag.method_10569("teleporter_x", teleporter_pos.method_10263());
			tag.method_10569("teleporter_y", teleporter_pos.method_10264());
			tag.method_10569("teleporter_z", teleporter_pos.method_10260());
		}

		@Override
		public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player)
		{
			return new StarshipControlScreen.StarshipControlScreenHandler(syncId, playerInventory, propertyDelegate);
		}

		@Override
		public class_2561 method_5476()
		{
			return class_2561.method_43471(method_11010().method_26204().method_9539());
		}
	}
}
