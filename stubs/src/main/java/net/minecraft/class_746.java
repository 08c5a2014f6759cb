package net.minecraft;

/** Stand-in for the game's ClientPlayerEntity: the local player. */
public class class_746 extends class_1657 {
   public class_746(class_1937 world, String name) {
      super(world, name);
   }
}
