package net.minecraft;

/** Stand-in for the game's MinecraftClient: the local player, options, text renderer and open screen. */
public class class_310 {
   private static class_310 instance;
   public class_746 field_1724;
   public final class_315 field_1690 = new class_315();
   public final class_327 field_1772 = new class_327();
   public class_437 field_1755;

   public class_310() {
      instance = this;
   }

   public static class_310 method_1551() {
      return instance;
   }

   public void method_1507(class_437 screen) {
      field_1755 = screen;
      if (screen != null) screen.method_25423(this, 427, 240);
   }

   /** The stand-in draws its frames on the tick, so no partial tick has passed. */
   public float method_1488() {
      return 0f;
   }
}
