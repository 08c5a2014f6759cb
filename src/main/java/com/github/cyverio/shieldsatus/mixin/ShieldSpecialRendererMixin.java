/*
 * After the shield model renders, draws a progress box on held shields: the local player's
 * progress comes from its own item cooldown, other players' from ShieldTracker's estimate, with
 * the owner read from ShieldRenderContext.current.
 */
package com.github.cyverio.shieldsatus.mixin;

import com.github.cyverio.shieldsatus.client.ShieldBoxRenderer;
import com.github.cyverio.shieldsatus.client.ShieldConfig;
import com.github.cyverio.shieldsatus.client.ShieldRenderContext;
import com.github.cyverio.shieldsatus.client.ShieldTracker;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_746;
import net.minecraft.class_756;
import net.minecraft.class_811;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** class_756 (the built-in shield special renderer) renders the shield model. Draw our box after it. */
@Mixin(class_756.class)
public class ShieldSpecialRendererMixin {

    @Inject(method = "method_3166", at = @At("TAIL"))
    private void shieldsatus$afterRender(class_1799 stack, class_811 displayContext, class_4587 matrices,
                                         class_4597 vertexConsumers, int light, int overlay, CallbackInfo ci) {
        if (!ShieldConfig.enabled) return;
        // Other items drawn by the same renderer are skipped; only class_1802.field_8255 stacks
        // get the box.
        if (!stack.method_31574(class_1802.field_8255)) return;
        // only first- and third-person held shields draw the square.
        boolean firstPerson = displayContext == class_811.field_4321
            || displayContext == class_811.field_4322;
        boolean thirdPerson = displayContext == class_811.field_4323
            || displayContext == class_811.field_4320;
        // Every other display context returns here without a box.
        if (!firstPerson && !thirdPerson) return;

        class_310 mc = class_310.method_1551();
        class_746 player = mc.field_1724;
        if (player == null) return;

        class_1309 shieldOwner = ShieldRenderContext.current;
        // With no owner recorded, a first-person shield counts as the local player's; a
        // third-person shield with no owner fails the class_1657 check below and draws nothing.
        boolean isSelf = (shieldOwner == null && firstPerson) || shieldOwner == player;

        float progress;
        if (isSelf) {
            // Subtracting from 1 puts the cooldown value on the tracker's scale, where 0 means
            // just disabled and 1 means ready.
            progress = 1f - player.method_7357().method_7905(class_1802.field_8255, mc.method_1488());
        } else {
            if (!(shieldOwner instanceof class_1657)) return;
            if (!ShieldConfig.showOthers) return;
            // An owner never seen disabled, or whose window has passed, gets 1, a full bar.
            progress = ShieldTracker.progress(shieldOwner, mc.method_1488());
        }
        ShieldBoxRenderer.render(matrices, vertexConsumers, progress);
    }
}
