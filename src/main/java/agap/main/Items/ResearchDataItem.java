/*
 * ResearchDataItem marks a stack with where it was recorded, under "loc" in a "data" sub-tag.
 * AddLocation stores the dim_id_path of the world's dimension when PlanetConfigs.planet_id_map
 * knows it, and "generic" otherwise. IsSame treats two stacks as matching when those strings are
 * equal. The tooltip maps the stored path back through PlanetConfigs.DimKey to the planet's
 * translatable name.
 */
package agap.main.Items;

import agap.main.PlanetConfigs;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_5321;

import org.jetbrains.annotations.Nullable;

public class ResearchDataItem extends class_1792 {

  public ResearchDataItem(class_1792.class_1793 settings) {
    super(settings);
  }

  public static boolean IsSame(class_1799 a, class_1799 b) {
    class_2487 taga = a.method_7911("data");
    class_2487 tagb = b.method_7911("data");
    String va = "";
    if (taga.method_10545("loc"))
      va = taga.method_10558("loc");

    String vb = "";
    if (tagb.method_10545("loc"))
      vb = tagb.method_10558("loc");

    // Stacks without a "loc" key default to the same string, so two unmarked stacks compare as the
    // same.
    return va.compareTo(vb) == 0;
  }

  public static void AddLocation(class_1799 stack, class_1937 world) {
    class_5321<class_1937> dim = world.method_27983();

    class_2487 tag = stack.method_7911("data");

    // The check is on the dimension key, but the stored value is the planet's dim_id_path, not the
    // full key.
    if (PlanetConfigs.planet_id_map.containsKey(dim))
      tag.method_10582("loc", PlanetConfigs.planet_id_map.get(dim).dim_id_path );
    else
      tag.method_10582("loc", "generic");
  }

  @Environment(value = EnvType.CLIENT)
  public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip,
      class_1836 context) {
    class_2487 tag = stack.method_7911("data");
    if (!tag.method_10545("loc"))
      return;

    String location = tag.method_10558("loc");
    if (location != null && !location.isEmpty()) {
      // The stored path goes back through DimKey for the lookup. A path with no planet entry shows
      // the literal "Generic", as does a missing or empty value.
      if(PlanetConfigs.planet_id_map.containsKey(PlanetConfigs.DimKey(location)))
      {
      tooltip.add(class_2561.method_43471(PlanetConfigs.planet_id_map.get(PlanetConfigs.DimKey(location)).translatable)
          .method_27692(class_124.field_1075));
      }
      else
      {
        tooltip.add(class_2561.method_43471("Generic").method_27692(class_124.field_1075));
      }
      return;
    } else {
      tooltip.add(class_2561.method_43471("Generic").method_27692(class_124.field_1075));
    }


  }

}
