/*
 * Defines a methane fluid as a still and a flowing subclass that share static instances made once
 * by init. init builds the still and flowing instances under the "agape_space" namespace, then a
 * bucket item and three block objects that all wrap STILL_METHANE, so it must finish before any
 * instance method here runs. The overrides link each variant back to the shared still, flowing and
 * bucket objects, and method_15790 turns a fluid state into a state of the METHANE block.
 */
package agap.main;

import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1755;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2404;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_3609;
import net.minecraft.class_3610;
import net.minecraft.class_3611;

public class LiquidMethane extends SpaceFluid{

    public static class_2248 METHANE;
    public static class_2248 OXYGEN;
    public static class_2248 HYDROGEN;
    //Fluid Instances
    public static class_3609 STILL_METHANE;
    public static class_3609 FLOWING_METHANE;
    //Bucket Instance
    public static class_1792 METHANE_BUCKET;
    public static void init() {
        // STILL_METHANE is set first because the bucket and each block below take it as a
        // constructor argument; moving this line later would hand them null.
        STILL_METHANE = class_2378.method_10230(class_2378.field_11154, new class_2960("agape_space", "methane"), new StillMethane());
        FLOWING_METHANE = class_2378.method_10230(class_2378.field_11154, new class_2960("agape_space", "flowing_methane"), new FlowingMethane());
        // Built with method_7889(1), so this bucket stacks to one.
        METHANE_BUCKET = class_2378.method_10230(class_2378.field_11142, new class_2960("agape_space", "methane_bucket"), new class_1755(STILL_METHANE, new class_1792.class_1793().method_7896(class_1802.field_8550).method_7889(1)));
        METHANE = class_2378.method_10230(class_2378.field_11146, new class_2960("agape_space", "methane"), new class_2404(STILL_METHANE, FabricBlockSettings.method_9630(class_2246.field_10382)) {});
        OXYGEN = class_2378.method_10230(class_2378.field_11146, new class_2960("agape_space", "oxygen"), new class_2404(STILL_METHANE, FabricBlockSettings.method_9630(class_2246.field_10382)) {});
        	HYDROGEN = class_2378.method_10230(class_2378.field_11146, new class_2960("agape_space", "hydrogen"), new class_2404(STILL_METHANE, FabricBlockSettings.method_9630(class_2246.field_10382)) {});

    }
    @Override
    public class_3611 method_15751() {
        return STILL_METHANE;
    }

    @Override
    public class_3611 method_15750() {
        return FLOWING_METHANE;
    }

    @Override
    public class_1792 method_15774() {
        return METHANE_BUCKET;
    }

    @Override
    protected class_2680 method_15790(class_3610 fs) {
        // Reads METHANE, so calling this before init has run leaves METHANE null and throws; the
        // value stored comes from method_15741 applied to the given fluid state.
        return METHANE.method_9564().method_11657(class_2741.field_12538, method_15741(fs));
    }

    public static class FlowingMethane extends LiquidMethane {
        @Override
        protected void method_15775(class_2689.class_2690<class_3611, class_3610> builder) {
            // The parent's properties are added first, then field_15900 on top, so method_15779
            // below can read it from each flowing state.
            super.method_15775(builder);
            builder.method_11667(new class_2769[]{field_15900});
        }

        @Override
        public int method_15779(class_3610 fs) {
            // The level is whatever value field_15900 holds in this particular state.
            return fs.method_11654(field_15900);
        }

        @Override
        public boolean method_15793(class_3610 fs) {
            return false;
        }
    }

    public static class StillMethane extends LiquidMethane {
        @Override
        public int method_15779(class_3610 fs) {
            // The still variant reports a fixed level of 8 and true from method_15793, with no
            // per-state property to read.
            return 8;
        }

        @Override
        public boolean method_15793(class_3610 fs) {
            return true;
        }
    }
}
