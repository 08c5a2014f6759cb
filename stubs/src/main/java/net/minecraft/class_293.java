package net.minecraft;

/** Stand-in for the game's VertexFormat and its DrawMode. */
public class class_293 {
   public enum class_5596 {
      field_27382
   }
}
