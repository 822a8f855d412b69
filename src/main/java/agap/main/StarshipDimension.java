package agap.main;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2586;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

/**
 * The starship is the dimension agape:starship_1. It exists once its StarshipControl block stands at
 * control_pos there; that block entity holds where in the planet system the starship is.
 */
public class StarshipDimension
{
	public static class_5321<class_1937> STARSHIP_DIM_ID = PlanetConfigs.the_starship_dim;
	/**
	 * The helm's fixed spot. GetClosestPlanet, CheckStarshipEnabled and EnableStarship all read
	 * it.
	 */
	public static class_2338 control_pos = new class_2338(0, 70, 0);

	/**
	 * The planet whose location is nearest to the starship's, in the starship's system; null
	 * without a starship.
	 */
	public static PlanetConfigs.PlanetDef GetClosestPlanet(class_1937 world)
	{
		class_2586 be = world.method_8321(control_pos);
		if (!(be instanceof StarshipControl.ThisBlockEntity))
			return null;
		StarshipControl.ThisBlockEntity ship = (StarshipControl.ThisBlockEntity) be;

		PlanetConfigs.PlanetDef closest = null;
		// Never compared before closest is set, because the first candidate always wins.
		double closest_d = 0;
		for (class_5321<class_1937> id : PlanetConfigs.planet_id_list)
		{
			PlanetConfigs.PlanetDef p = PlanetConfigs.planet_id_map.get(id);
			if (id == STARSHIP_DIM_ID || !ship.CURRENT_SYSTEM.equals(p.system_name))
				continue;
			class_243 l = p.location();
			double dx = l.field_1352 - ship.LOCATION_X;
			double dz = l.field_1350 - ship.LOCATION_Z;
			// Squared distances are enough for comparing. On a tie the earlier planet in the list
			// stays.
			if (closest == null || dx * dx + dz * dz < closest_d)
			{
				closest = p;
				closest_d = dx * dx + dz * dz;
			}
		}
		return closest;
	}

	public static boolean CheckStarshipEnabled(MinecraftServer server)
	{
		class_3218 world = server.method_3847(STARSHIP_DIM_ID);
		// A dimension this server lacks counts as not enabled.
		return world != null && world.method_8320(control_pos).method_26204() == StarshipControl.THIS_BLOCK;
	}

	/**
	 * Builds the starship: a 9 by 9 metal floor under control_pos and the StarshipControl block on
	 * it, placed where the planet table puts the starship.
	 */
	public static boolean EnableStarship(MinecraftServer server)
	{
		class_3218 world = server.method_3847(STARSHIP_DIM_ID);
		if (world == null)
			return false;
		for (int x = -4; x <= 4; x++)
			for (int z = -4; z <= 4; z++)
				world.method_8501(control_pos.method_10069(x, -1, z), AgapeMod.METAL_BLOCK.method_9564());
		// Placed after the floor. The helm's block entity is then filled in below.
		world.method_8501(control_pos, StarshipControl.THIS_BLOCK.method_9564());

		PlanetConfigs.PlanetDef p = PlanetConfigs.planet_id_map.get(STARSHIP_DIM_ID);
		class_2586 be = world.method_8321(control_pos);
		// Without a planet-table entry for the starship, the helm keeps its defaults: "Sol" at 0,
		// 0.
		if (p != null && p.system_name != null && be instanceof StarshipControl.ThisBlockEntity)
		{
			StarshipControl.ThisBlockEntity ship = (StarshipControl.ThisBlockEntity) be;
			ship.CURRENT_SYSTEM = p.system_name;
			ship.LOCATION_X = (int) p.location().field_1352;
			ship.LOCATION_Z = (int) p.location().field_1350;
			ship.method_5431();
		}
		// Reports whether the helm actually stands in place after building.
		return CheckStarshipEnabled(server);
	}
}
