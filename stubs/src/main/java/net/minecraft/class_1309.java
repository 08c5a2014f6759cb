package net.minecraft;

/** Stand-in for the game's LivingEntity. */
public class class_1309 extends class_1297 {
   public class_1309(class_1937 world, String name) {
      super(world, name);
   }

   /** The client hears of an entity status from the server; the stand-in has no sounds or particles for it. */
   public void method_5711(byte status) {
   }
}
