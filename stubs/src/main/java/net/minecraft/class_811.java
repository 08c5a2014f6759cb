package net.minecraft;

/** Stand-in for the game's ModelTransformationMode. */
public enum class_811 {
   field_4323("thirdperson_lefthand"),
   field_4320("thirdperson_righthand"),
   field_4321("firstperson_lefthand"),
   field_4322("firstperson_righthand"),
   /**
    * The game also has none, head, ground and fixed modes.
    */
   field_4317("gui");

   public final String name;

   class_811(String name) {
      this.name = name;
   }
}
