/*
 * Draws the life-support panel from six integer values in the handler's property delegate: a
 * centred background texture, a numeric readout, energy (indices 0 and 1) and oxygen (2 and 3)
 * vertical gauges, and a status tooltip chosen by the code at index 5. The render method draws the
 * backdrop, lets the base class draw, then adds hover tooltips that show the raw energy or oxygen
 * value while the pointer is over a gauge.
 */
package agap.main;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Collections;
import java.util.Optional;

import net.minecraft.class_124;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_465;

public class LifeSupportScreen extends class_465<class_1703> {
    private static final class_2960 TEXTURE = new class_2960(
            "agape_space",
            "textures/gui/life_support_screen.png");

    private static final class_2960 METER = new class_2960(
            "agape_space",
            "textures/gui/meter_line.png");

    private static final class_2960 METER_O2 = new class_2960(
            "agape_space",
            "textures/gui/meter_line_o2.png");

    /**
     * Set only when the constructor's handler is a LifeSupportScreenHandler, yet every drawing
     * method reads it unchecked, so the screen must be opened with that handler type.
     */
    LifeSupportScreenHandler h;

    public LifeSupportScreen(class_1703 handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
        if (handler instanceof LifeSupportScreenHandler) {
            h = (LifeSupportScreenHandler) handler;
        }
    }

    @Override
    protected void method_2389(class_4587 matrices, float delta, int mouseX, int mouseY) {
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, TEXTURE);
        // Centres the panel: x and y are half the spare width and height, and every gauge and text
        // offset below is measured from this corner.
        int x = (field_22789 - field_2792) / 2;
        int y = (field_22790 - field_2779) / 2;

        method_25302(matrices, x, y, 0, 0, field_2792, field_2779);

        String message = "-";
        // Index 4 is printed with ".0" appended, so 3 shows as "3.0"; zero or a negative value
        // shows "-" instead.
        if (h.propertyDelegate.method_17390(4) > 0) {
            message = h.propertyDelegate.method_17390(4) + ".0";
        }
        this.field_22793.method_1729(matrices, message, x + 84, y + 52, 0);

        // Energy gauge
        double power = h.propertyDelegate.method_17390(0);
        double maxpower = h.propertyDelegate.method_17390(1);
        double pct = (power / maxpower);


        RenderSystem.setShaderTexture(0, METER);
        if (power > 0.001) {
            // The bar grows upward from a fixed bottom at y+69: at pct 0.5 the scaled part is
            // (int)27.5 = 27, so it starts at y+38 and is 31 high; at pct 1 it spans y+10 to y+69,
            // the same box the energy hover test uses.
            method_25302(matrices, x + 150, y + 65 - (int)(pct * 55), 0, 0, 16, 4 + (int)(pct * 55));
        }

        // Oxygen gauge
        double o2 = h.propertyDelegate.method_17390(2);
        double maxo2 = h.propertyDelegate.method_17390(3);
        double pcto2 = (o2 / maxo2);
        // Caps the fraction so oxygen stored above its maximum still draws no more than the full
        // 59-pixel bar.
        if (pcto2 > 1.0) {
            pcto2 = 1.0;
        }
        RenderSystem.setShaderTexture(0, METER_O2);
        if (o2 > 0.001) {
            method_25302(matrices, x + 10, y + 65 - (int)(pcto2 * 55), 0, 0, 16, 4 + (int)(pcto2 * 55));
        }

        // Problems
        int problem = h.propertyDelegate.method_17390(5);
        String problemMessage = "";
        class_124 style = class_124.field_1061;
        // Every case except PROBLEM_NONE keeps the default style set above; a code matching no
        // case leaves problemMessage empty, so the tooltip gets an empty translation key.
        switch (problem) {
            case LifeSupportBlock.PROBLEM_NONE: // none
                problemMessage = "tooltip.agape_space.lifesupport_problem_none";
                style = class_124.field_1075;
                break;
            case LifeSupportBlock.PROBLEM_POWER: // energy
                problemMessage = "tooltip.agape_space.lifesupport_problem_energy";
                break;
            case LifeSupportBlock.PROBLEM_OXYGEN: // oxygen
                problemMessage = "tooltip.agape_space.lifesupport_problem_oxygen";
                break;
            case LifeSupportBlock.PROBLEM_SEAL: // seal
                problemMessage = "tooltip.agape_space.lifesupport_problem_seal";
                break;
        }
        // Positioned from the screen centre rather than the panel corner: x is width/2 minus 96
        // and y is height/2 minus 83.
        method_32634(matrices,
                Collections.singletonList(
                        class_2561.method_43471(problemMessage).method_27692(style)
                ),
                Optional.empty(), field_22789 / 2 - 49 - 38 - 9, field_22790 / 2 - 124 + 33 + 8);

    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        method_25420(matrices);
        // The order sets the layering: backdrop first, then the base drawing, then the hover
        // tooltips so they sit on top of everything else.
        super.method_25394(matrices, mouseX, mouseY, delta);
        method_2380(matrices, mouseX, mouseY);
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // Center the title
        field_25267 = (field_2792 - field_22793.method_27525(field_22785)) / 2;
    }

    @Override
    protected void method_2380(class_4587 matrices, int mouseX, int mouseY) {
        super.method_2380(matrices, mouseX, mouseY);
        // Pane coordinates
        int leftPos = (this.field_22789 - field_2792) / 2;
        int topPos = (this.field_22790 - field_2779) / 2;

        // The hit boxes match the drawn gauges, both edges included: dx 10 to 26 with dy 10 to 69
        // for oxygen, and dx 150 to 166 with the same dy range for energy.
        int dx = mouseX - leftPos;
        int dy = mouseY - topPos;

        // O2 meter
        if (dx >= 10 && dx <= 10 + 16 && dy >= 10 && dy <= 10 + 59) {
            method_32634(matrices,
                    Collections.singletonList(
                            class_2561.method_43470("" + h.propertyDelegate.method_17390(2))
                    ),
                    Optional.empty(), mouseX, mouseY);
        }

        // Energy meter
        if (dx >= 150 && dx <= 150 + 16 && dy >= 10 && dy <= 10 + 59) {
            method_32634(matrices,
                    Collections.singletonList(
                            class_2561.method_43470("" + h.propertyDelegate.method_17390(0))
                    ),
                    Optional.empty(), mouseX, mouseY);
        }
    }
}
