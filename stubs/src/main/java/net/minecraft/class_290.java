package net.minecraft;

/** Stand-in for the game's VertexFormats. */
public class class_290 {
   public static final class_293 field_1576 = new class_293();
}
