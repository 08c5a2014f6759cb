package net.minecraft;

import org.joml.Matrix4f;

/** Stand-in for the game's MatrixStack: one entry, the model's own coordinates. */
public class class_4587 {
   private final class_4665 top = new class_4665();

   public class_4665 method_23760() {
      return top;
   }

   public static final class class_4665 {
      private final Matrix4f position = new Matrix4f();

      public Matrix4f method_23761() {
         return position;
      }
   }
}
