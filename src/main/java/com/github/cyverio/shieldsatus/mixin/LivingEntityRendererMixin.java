/*
 * Brackets each call of the injected render method with shared static state: the HEAD handler
 * stores the entity in ShieldRenderContext.current before the body runs, and the RETURN handler
 * sets it to null. Shield-drawing code reached during that render can therefore tell whose model
 * it belongs to, and code outside any entity render sees null.
 */
package com.github.cyverio.shieldsatus.mixin;

import com.github.cyverio.shieldsatus.client.ShieldRenderContext;

import net.minecraft.class_1309;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** LivingEntityRenderer.render() - tells the shield renderer whose model, and so whose held shield, is drawn. */
@Mixin(class_922.class)
public class LivingEntityRendererMixin {

    /**
     * The full descriptor pins one overload, so the handler must take the same parameters in the
     * same order, followed by CallbackInfo, or Mixin rejects the injection.
     */
    @Inject(method = "method_3936(Lnet/minecraft/class_1309;FFLnet/minecraft/class_4587;Lnet/minecraft/class_4597;I)V",
            at = @At("HEAD"))
    private void shieldsatus$beforeRender(class_1309 entity, float yaw, float tickDelta, class_4587 matrices,
                                          class_4597 vertexConsumers, int light, CallbackInfo ci) {
        ShieldRenderContext.current = entity;
    }

    @Inject(method = "method_3936(Lnet/minecraft/class_1309;FFLnet/minecraft/class_4587;Lnet/minecraft/class_4597;I)V",
            at = @At("RETURN"))
    private void shieldsatus$afterRender(class_1309 entity, float yaw, float tickDelta, class_4587 matrices,
                                         class_4597 vertexConsumers, int light, CallbackInfo ci) {
        ShieldRenderContext.current = null;
    }
}
