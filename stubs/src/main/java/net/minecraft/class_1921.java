/*
 * Factory and builder methods here drop their arguments, which the game's RenderLayer keeps.
 */
package net.minecraft;

/** Stand-in for the game's RenderLayer: the stand-in game records whatever is drawn, on any layer. */
public abstract class class_1921 {
   public static class_4687 method_24049(String name, class_293 format, class_293.class_5596 mode, int bufferSize,
                                         boolean crumbling, boolean translucent, class_4688 parameters) {
      return new class_4687();
   }

   public static final class class_4687 extends class_1921 {
   }

   public static final class class_4688 {
      public static class_4689 method_23598() {
         return new class_4689();
      }

      public static final class class_4689 {
         public class_4689 method_34578(class_4668.class_5942 program) {
            return this;
         }

         public class_4689 method_23615(class_4668.class_4685 transparency) {
            return this;
         }

         public class_4689 method_23603(class_4668.class_4671 cull) {
            return this;
         }

         public class_4689 method_23604(class_4668.class_4672 depthTest) {
            return this;
         }

         public class_4689 method_23616(class_4668.class_4686 writeMask) {
            return this;
         }

         public class_4688 method_23617(boolean outline) {
            return new class_4688();
         }
      }
   }
}
