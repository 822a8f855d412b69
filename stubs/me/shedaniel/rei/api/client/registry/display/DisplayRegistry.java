// Stand-in for REI's DisplayRegistry (not served here).
package me.shedaniel.rei.api.client.registry.display;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.Display;

/**
 * Holds the displays of each category. Fillers turn objects of a class (recipes) into displays
 * when such objects are added.
 */
public class DisplayRegistry {
    private static final DisplayRegistry INSTANCE = new DisplayRegistry();

    private final Map<Class<?>, Function<?, ? extends Display>> fillers = new LinkedHashMap<>();
    private final Map<CategoryIdentifier<?>, List<Display>> displays = new HashMap<>();

    public static DisplayRegistry getInstance() {
        return INSTANCE;
    }

    public <T, D extends Display> void registerFiller(Class<T> typeClass, Function<T, D> filler) {
        fillers.put(typeClass, filler);
    }

    /** A display is stored under its category; any other object goes through the fillers for its class. */
    @SuppressWarnings("unchecked")
    public void add(Object object) {
        if (object instanceof Display display) {
            displays.computeIfAbsent(display.getCategoryIdentifier(), id -> new ArrayList<>()).add(display);
            return;
        }
        for (Map.Entry<Class<?>, Function<?, ? extends Display>> filler : fillers.entrySet())
            if (filler.getKey().isInstance(object))
                add(((Function<Object, ? extends Display>) filler.getValue()).apply(object));
    }

    public List<Display> get(CategoryIdentifier<?> category) {
        return displays.getOrDefault(category, List.of());
    }
}
