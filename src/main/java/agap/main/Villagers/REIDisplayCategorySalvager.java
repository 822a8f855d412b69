/*
 * Places each WorkstationDisplaySalvager as input slots side by side, an arrow and one output
 * slot, with a disabled "?" button that carries a tooltip. REIPluginClient adds an instance and
 * attaches the salvager workstation block to its ID. WorkstationDisplaySalvager returns that ID,
 * so its displays are drawn here.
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

    public class REIDisplayCategorySalvager implements DisplayCategory<REIPluginClient.WorkstationDisplaySalvager> {
        final class_2960 GUI_TEXTURE = new class_2960("agape_space", "textures/item/blueprint.png");
    /**
     * This ID must match the "agape_space:salvager_category" string in REIPluginClient, or the
     * salvager workstation is linked to an empty category.
     */
    public static final CategoryIdentifier<REIPluginClient.WorkstationDisplaySalvager> ID = CategoryIdentifier.of(new class_2960("agape_space", "salvager_category"));

    /**
     * The slots sit at y + 32 within this 88-pixel height.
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
    public List<Widget> setupDisplay(REIPluginClient.WorkstationDisplaySalvager display, Rectangle bounds) {
        Point origin = bounds.getLocation();
        List<Widget> widgets = new ArrayList<>();
        widgets.add(Widgets.createRecipeBase(bounds));

        // The empty onClick and enabled(false) make the button inert; only its tooltip line
        // matters.
        widgets.add(Widgets.createButton(new Rectangle(origin.x + 131, origin.y+6, 12, 12), class_2561.method_30163("?")).onClick(button -> { })
                .tooltipLine(class_2561.method_43471("tooltip.agape_space.rei.craft_explain")).enabled(false));

        // Input entry
        for (int i = 0; i < display.getInputEntries().size(); i++) {
            // Inputs advance 32 pixels per index from x + 16, so two inputs sit at x + 16 and x +
            // 48 before the arrow at x + 88.
            Slot inSlot = Widgets.createSlot(new Point(origin.x + 16 + i*32, origin.y + 32));
            widgets.add(inSlot.entries(display.getInputEntries().get(i)).disableBackground().markInput());
        }
        widgets.add(Widgets.createArrow(new Point(origin.x + 16 + 72, origin.y + 32)));

        // Output entry
        Slot resultSlot = Widgets.createSlot(new Point(origin.x + 113, origin.y + 32));
        // get(0) always succeeds, since the salvager display always returns a one-element output
        // list.
        widgets.add(resultSlot.entries(display.getOutputEntries().get(0)).disableBackground().markOutput());

        return widgets;
    }

    @Override
    public CategoryIdentifier<? extends REIPluginClient.WorkstationDisplaySalvager> getCategoryIdentifier() {
        return ID;
    }
}
