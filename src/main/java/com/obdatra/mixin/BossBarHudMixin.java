/*
 * Runs the target's method_1796 under a transform built from the config whenever any value differs
 * from its default. The handler cancels the original call, pushes the transform, re-invokes
 * method_1796 with RENDERING set so that nested entry passes straight to the original body, then
 * pops the transform.
 */
package com.obdatra.mixin;

import com.obdatra.ObdaTraClient;
import com.obdatra.ObdaTraConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_337;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_337.class)
public class BossBarHudMixin {

    // Guards the re-entrant render call so the original rendering runs inside the transformed matrix
    private static final ThreadLocal<Boolean> RENDERING =
            ThreadLocal.withInitial(() -> false);

    @Inject(at = @At("HEAD"), method = "method_1796", cancellable = true)
    private void onRender(class_332 context, CallbackInfo ci) {
        if (RENDERING.get()) return;

        ObdaTraConfig config = ObdaTraClient.CONFIG;
        if (config.scale == 1.0f && config.offsetX == 0 && config.offsetY == 0) return;

        ci.cancel();

        class_310 client = class_310.method_1551();
        int screenWidth = client.method_22683().method_4486();

        // Scaling pivots on (anchorX, anchorY) and then shifts by the offset. For example, width
        // 400, scale 2 and offset (10, 0) move x 100 to 210 + 2 * (100 - 200) = 10.
        float anchorX = screenWidth / 2.0f;
        float anchorY = 12.0f;

        context.method_51448().pushMatrix();
        context.method_51448().translate(anchorX + config.offsetX, anchorY + config.offsetY);
        context.method_51448().scale(config.scale, config.scale);
        context.method_51448().translate(-anchorX, -anchorY);

        RENDERING.set(true);
        try {
            ((class_337) (Object) this).method_1796(context);
        } finally {
            // Cleared in finally so a throwing render cannot leave the flag set and make later
            // calls skip the transform.
            RENDERING.set(false);
        }

        context.method_51448().popMatrix();
    }
}
