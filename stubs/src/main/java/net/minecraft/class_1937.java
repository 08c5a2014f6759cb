package net.minecraft;

/** Stand-in for the game's World: a side and a clock. */
public class class_1937 {
   public final boolean field_9236;
   public long time;

   public class_1937(boolean isClient) {
      field_9236 = isClient;
   }

   public long method_8510() {
      return time;
   }
}
