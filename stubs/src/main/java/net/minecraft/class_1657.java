/*
 * Only a cooldown manager; the game's PlayerEntity also has an inventory.
 */
package net.minecraft;

/** Stand-in for the game's PlayerEntity. */
public class class_1657 extends class_1309 {
   private final class_1796 cooldowns = new class_1796();

   public class_1657(class_1937 world, String name) {
      super(world, name);
   }

   public class_1796 method_7357() {
      return cooldowns;
   }
}
