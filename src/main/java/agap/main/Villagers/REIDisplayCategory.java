/*
 * Lays out each WorkstationDisplay as a row of input slots, an arrow and one output slot, under a
 * disabled "?" button that carries a tooltip. REIPluginClient adds an instance and ties its ID to
 * the rocket scientist workstation and to a click area on WorkStationBlockScreen. Each
 * WorkstationDisplay returns this ID, which routes it here.
 */
package agap.main.Villagers;

import agap.main.AgapeMod;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.math.Point;
import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.client.gui.Renderer;
import me.shedaniel.rei.api.client.gui.widgets.Slot;
import me.shedaniel.rei.api.client.gui.widgets.Widget;
import me.shedaniel.rei.api.client.gui.widgets.Widgets;
import me.shedaniel.rei.api.client.registry.display.DisplayCategory;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.util.EntryStacks;

import net.minecraft.class_2561;
import net.minecraft.class_2960;

    public class REIDisplayCategory implements DisplayCategory<REIPluginClient.WorkstationDisplay> {

        final class_2960 GUI_TEXTURE = new class_2960("agape_space", "textures/item/blueprint.png");
    /**
     * This must equal the "agape_space:workstation_category" string that REIPluginClient uses when
     * it attaches the workstation block.
     */
    public static final CategoryIdentifier<REIPluginClient.WorkstationDisplay> ID = CategoryIdentifier.of(new class_2960("agape_space", "workstation_category"));

    /**
     * The slot row sits at y + 32 inside these 88 pixels.
     */
    public int getDisplayHeight() {
        return 88;
    }
    public Renderer getIcon() {
        return EntryStacks.of(AgapeMod.NAVIGATOR_CRUDE);
    }
    @Override
    public class_2561 getTitle() {
        return class_2561.method_43471("container.agape_space.rei.title");
    }

    @Override
    public List<Widget> setupDisplay(REIPluginClient.WorkstationDisplay display, Rectangle bounds) {
        Point origin = bounds.getLocation();
        List<Widget> widgets = new ArrayList<>();
        widgets.add(Widgets.createRecipeBase(bounds));

        // The empty onClick and enabled(false) leave the button with no action; it is there for
        // its tooltip line.
        widgets.add(Widgets.createButton(new Rectangle(origin.x + 131, origin.y+6, 12, 12), class_2561.method_30163("?")).onClick(button -> { })
                .tooltipLine(class_2561.method_43471("tooltip.agape_space.rei.craft_explain")).enabled(false));

        // Input entry
        for (int i = 0; i < display.getInputEntries().size(); i++) {
            // Inputs step 32 pixels from x + 16. Two inputs land at x + 16 and x + 48, with the
            // arrow at x + 88 and the output at x + 113.
            Slot inSlot = Widgets.createSlot(new Point(origin.x + 16 + i*32, origin.y + 32));
            widgets.add(inSlot.entries(display.getInputEntries().get(i)).disableBackground().markInput());
        }
        widgets.add(Widgets.createArrow(new Point(origin.x + 16 + 72, origin.y + 32)));

        // Output entry
        Slot resultSlot = Widgets.createSlot(new Point(origin.x + 113, origin.y + 32));
        // Index 0 always exists, because every display class returns a one-element output list.
        widgets.add(resultSlot.entries(display.getOutputEntries().get(0)).disableBackground().markOutput());

        return widgets;
    }

    @Override
    public CategoryIdentifier<? extends REIPluginClient.WorkstationDisplay> getCategoryIdentifier() {
        return ID;
    }
}
