/*
 * PersonalBeamer bookmarks a spot and later sends the player back to it. When p.method_5715 is
 * true, using it writes the dimension id and the x, y and z coordinates into the held stack's tag.
 * It also names the stack after the planet and the truncated coordinates. Otherwise, only where
 * world.field_9236 is false, it reads that tag, teleports through RocketShip.DimensionTeleport and
 * uses up one item from the stack.
 */
package agap.main.Items;

import agap.main.PlanetConfigs;
import agap.main.RocketShip;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_5321;

public class PersonalBeamer extends class_1792 {

  public PersonalBeamer(class_1792.class_1793 settings) {
    super(settings);
  }

  public class_1271<class_1799> method_7836(class_1937 world, class_1657 p, class_1268 hand) {
    if (p.method_5715()) {
      class_5321<class_1937> dimKey = world.method_27983();
      class_2487 tag = new class_2487();
      // The dimension is saved as its identifier string so PlanetConfigs.DimKey can rebuild the
      // key when teleporting.
      tag.method_10582("dim", dimKey.method_29177().toString());
      tag.method_10549("x", p.method_23317());
      tag.method_10549("y", p.method_23318());
      tag.method_10549("z", p.method_23321());
      p.method_5998(hand).method_7980(tag);
      String str = "";
      // Only dimensions in planet_id_list contribute a planet name; for others str keeps its
      // initial value.
      if (PlanetConfigs.planet_id_list.contains(dimKey)) {
        str = PlanetConfigs.planet_id_map.get(dimKey).translatable;
      }
      // The (int) casts truncate toward zero, so a position of -3.7 shows as -3.
      p.method_5998(hand).method_7977(class_2561.method_43471(str)
          .method_27693(": " + (int) p.method_23317() + "," + (int) p.method_23318() + "," + (int) p.method_23321()));
    } else if (!world.field_9236) {
      // teleport to the stored location, then use up one beamer

      class_1799 stack = p.method_5998(hand);
      class_2487 tag = stack.method_7969();

      // A stack with no tag gets a chat message, while a tag without "dim" returns silently.
      if (!stack.method_7985()) {
        p.method_7353(class_2561.method_43471("Location not set."), false);
        return new class_1271(class_1269.field_5812, p.method_5998(hand));
      }

      if (!tag.method_10545("dim"))
        return new class_1271(class_1269.field_5812, p.method_5998(hand));
      String dimId = tag.method_10558("dim");
      class_5321<class_1937> dimKey = PlanetConfigs.DimKey(dimId);
      double x = tag.method_10574("x");
      double y = tag.method_10574("y");
      double z = tag.method_10574("z");

      String target = dimKey.method_29177().toString();
      // Coordinates are truncated to int for the teleport, and one item is removed only after the
      // call returns.
      RocketShip.DimensionTeleport(target, p, (int) x, (int) y, (int) z, false);
      p.method_5998(hand).method_7934(1);
      return new class_1271(class_1269.field_5812, p.method_5998(hand));
    }

    // Reached after saving a location, and on plain use where world.field_9236 is true.
    return new class_1271(class_1269.field_5812, p.method_5998(hand));
  }


}
