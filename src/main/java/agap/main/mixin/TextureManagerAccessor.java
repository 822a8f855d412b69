/*
 * Mixin on the texture manager that rewrites the identifier passed to bindTexture before the
 * method body runs. When the identifier equals the vanilla moon, sun or cloud texture, the code
 * looks up a replacement in TextureSwapperConfig, keyed by the current client world's dimension
 * coordinate scale. When the scale has no entry, or the texture is anything else, the original
 * identifier passes through.
 */
package agap.main.mixin;

import agap.main.AgapeModClient;
import agap.main.TextureSwapperConfig;

import net.minecraft.class_1060;
import net.minecraft.class_2960;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_1060.class)
public abstract class TextureManagerAccessor {
    @ModifyVariable(at = @At("HEAD"), method="bindTexture(Lnet/minecraft/util/Identifier;)V")
    private class_2960 onSwapTexture(class_2960 id) {
        // A compareTo result of zero means the identifiers are equal.
        if (id.method_12833(TextureSwapperConfig.vanilla_moon) == 0) {
            // The coordinate scale is truncated to an int key, so 8.0 becomes 8 and 0.5 becomes 0.
            int sID = (int) AgapeModClient.client.field_1687.method_8597().method_31110();
            if (TextureSwapperConfig.moon_by_coordscale.containsKey(sID)) {
                return TextureSwapperConfig.moon_by_coordscale.get(sID);
            } else {
                return id;
            }
        }else if (id.method_12833(TextureSwapperConfig.vanilla_sun) == 0) {
            int sID = (int) AgapeModClient.client.field_1687.method_8597().method_31110();
            if (TextureSwapperConfig.sun_by_coordscale.containsKey(sID)) {
                return TextureSwapperConfig.sun_by_coordscale.get(sID);
            } else {
                return id;
            }
        }else if (id.method_12833(TextureSwapperConfig.vanilla_clouds) == 0) {
            int sID = (int) AgapeModClient.client.field_1687.method_8597().method_31110();
            if (TextureSwapperConfig.clouds_by_coordscale.containsKey(sID)) {
                return TextureSwapperConfig.clouds_by_coordscale.get(sID);
            } else {
                return id;
            }
        } else {
            return id;
        }
    }
}
