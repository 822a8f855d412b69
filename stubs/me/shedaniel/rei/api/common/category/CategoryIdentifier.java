// Stand-in for REI's CategoryIdentifier (not served here).
package me.shedaniel.rei.api.common.category;

import me.shedaniel.rei.api.common.display.Display;
import net.minecraft.class_2960;

/** Names a display category; two identifiers with the same id are equal. */
public final class CategoryIdentifier<T extends Display> {
    private final class_2960 identifier;

    private CategoryIdentifier(class_2960 identifier) {
        this.identifier = identifier;
    }

    public static <T extends Display> CategoryIdentifier<T> of(class_2960 identifier) {
        return new CategoryIdentifier<>(identifier);
    }

    /** Takes "namespace:path". */
    public static <T extends Display> CategoryIdentifier<T> of(String id) {
        // Without a colon, substring(0, -1) throws here, while REI reads the id as a resource
        // location whose namespace defaults to minecraft.
        int colon = id.indexOf(':');
        return of(new class_2960(id.substring(0, colon), id.substring(colon + 1)));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CategoryIdentifier<?> other && identifier.equals(other.identifier);
    }

    @Override
    public int hashCode() {
        return identifier.hashCode();
    }

    @Override
    public String toString() {
        return identifier.toString();
    }
}
