/*
 * Injects at the start of the living-entity event handler and forwards event 30 to ShieldTracker,
 * which then keeps only client-side players.
 */
package com.github.cyverio.shieldsatus.mixin;

import com.github.cyverio.shieldsatus.client.ShieldTracker;

import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** LivingEntity.handleEntityEvent() - catches the shield-disabled status. */
@Mixin(class_1309.class)
public class LivingEntityStatusMixin {

    @Inject(method = "method_5711", at = @At("HEAD"))
    private void shieldsatus$onStatus(byte id, CallbackInfo ci) {
        if (id == 30) {
            // The cast through Object is needed because the mixin class is not itself a class_1309
            // at compile time.
            ShieldTracker.onShieldDisabled((class_1309) (Object) this);
        }
    }
}
