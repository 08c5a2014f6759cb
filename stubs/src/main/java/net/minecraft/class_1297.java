package net.minecraft;

/** Stand-in for the game's Entity: an id, a name and the world it is in. */
public class class_1297 {
   private static int nextId;
   public final String name;
   private final int id = nextId++;
   private final class_1937 world;

   public class_1297(class_1937 world, String name) {
      this.world = world;
      this.name = name;
   }

   public int method_5628() {
      return id;
   }

   public class_1937 method_37908() {
      return world;
   }
}
