package net.minecraft;

/** Stand-in for the game's RenderPhase: the render states the mod names, without a renderer behind them. */
public abstract class class_4668 {
   public static final class_5942 field_29442 = new class_5942();
   public static final class_4685 field_21370 = new class_4685();
   public static final class_4671 field_21345 = new class_4671();
   public static final class_4672 field_21346 = new class_4672();
   public static final class_4686 field_21350 = new class_4686();

   public static class class_5942 extends class_4668 {
   }

   public static class class_4685 extends class_4668 {
   }

   public static class class_4671 extends class_4668 {
   }

   public static class class_4672 extends class_4668 {
   }

   public static class class_4686 extends class_4668 {
   }
}
