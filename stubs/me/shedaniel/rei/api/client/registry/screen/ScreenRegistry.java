// Stand-in for REI's ScreenRegistry (not served here).
package me.shedaniel.rei.api.client.registry.screen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.shedaniel.rei.api.common.category.CategoryIdentifier;

/** Holds the click areas registered for each screen class. */
public class ScreenRegistry {
    private static final ScreenRegistry INSTANCE = new ScreenRegistry();

    /** An area of a screen and the categories a click there opens. */
    public record ClickArea(SimpleClickArea<?> area, List<CategoryIdentifier<?>> categories) {
    }

    private final Map<Class<?>, List<ClickArea>> clickAreas = new HashMap<>();

    public static ScreenRegistry getInstance() {
        return INSTANCE;
    }

    public <T> void registerClickArea(SimpleClickArea<T> area, Class<? extends T> screenClass, CategoryIdentifier<?>... categories) {
        clickAreas.computeIfAbsent(screenClass, c -> new ArrayList<>()).add(new ClickArea(area, List.of(categories)));
    }

    public List<ClickArea> getClickAreas(Class<?> screenClass) {
        return clickAreas.getOrDefault(screenClass, List.of());
    }
}
