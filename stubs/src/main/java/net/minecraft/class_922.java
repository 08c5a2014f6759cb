package net.minecraft;

import net.minecraft.client.main.Main;

/** Stand-in for the game's LivingEntityRenderer: the model is a held shield in the right hand. */
public class class_922 {
   public void method_3936(class_1309 entity, float yaw, float tickDelta, class_4587 matrices,
                           class_4597 vertexConsumers, int light) {
      Main.held(entity, class_811.field_4320, matrices, vertexConsumers);
   }
}
