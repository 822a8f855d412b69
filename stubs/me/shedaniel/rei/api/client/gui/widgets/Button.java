// Stand-in for REI's Button widget (not served here); a plain data holder.
package me.shedaniel.rei.api.client.gui.widgets;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import me.shedaniel.math.Rectangle;
import net.minecraft.class_2561;

/** A button with its area, label, click action, tooltip lines and enabled flag. */
public class Button extends Widget {
    private final Rectangle bounds;
    private final class_2561 text;
    private final List<class_2561> tooltip = new ArrayList<>();
    private Consumer<Button> onClick = button -> { };
    private boolean enabled = true;

    public Button(Rectangle bounds, class_2561 text) {
        this.bounds = bounds;
        this.text = text;
    }

    public Button onClick(Consumer<Button> onClick) {
        this.onClick = onClick;
        return this;
    }

    public Button tooltipLine(class_2561 line) {
        tooltip.add(line);
        return this;
    }

    public Button enabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }
}
