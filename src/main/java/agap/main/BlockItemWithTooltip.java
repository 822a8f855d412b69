/*
 * A block item whose tooltip gains one extra line of fixed text, given at construction.
 */
package agap.main;

import java.util.List;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

/**
 * A block item that shows one fixed English sentence under its name.
 */
public class BlockItemWithTooltip extends class_1747 {
    private final String tooltip;

    public BlockItemWithTooltip(class_2248 block, class_1792.class_1793 settings, String tooltip) {
        super(block, settings);
        this.tooltip = tooltip;
    }

    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        super.method_7851(stack, world, tooltip, context);
        // The parent's lines are added first, so this one ends the list; the text is literal
        // rather than a translation key, so it reads the same in every language.
        tooltip.add(class_2561.method_43470(this.tooltip));
    }
}
