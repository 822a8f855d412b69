/*
 * A base class that adds nothing to class_1480; its protected constructor leaves creation to
 * subclasses such as EuropaFish.
 */
package agap.main.mobs;

import net.minecraft.class_1299;
import net.minecraft.class_1480;
import net.minecraft.class_1937;

/**
 * Europa's fish: a water creature.
 */
public class EuropaFishA extends class_1480 {
    protected EuropaFishA(class_1299<? extends EuropaFishA> entityType, class_1937 world) {
        super(entityType, world);
    }
}
