/*
 * Lists the fill animations for the shield box, and each one carries a text key for its label.
 * next() steps through them in declaration order, so a single button can cycle through every
 * choice.
 */
package com.github.cyverio.shieldsatus.client;

import net.minecraft.class_2561;

public enum ShieldAnimation {
   NONE("shieldsatus.animation.none"),
   TOP_DOWN("shieldsatus.animation.top_down"),
   BOTTOM_UP("shieldsatus.animation.bottom_up"),
   CENTER_OUT("shieldsatus.animation.center_out"),
   EDGES_IN("shieldsatus.animation.edges_in");

   private final String key;

   ShieldAnimation(String key) {
      this.key = key;
   }

   public class_2561 label() {
      return class_2561.method_43471(key);
   }

   /**
    * Wraps around at the end: EDGES_IN has ordinal 4, and (4 + 1) % 5 = 0 gives NONE.
    */
   public ShieldAnimation next() {
      ShieldAnimation[] v = values();
      return v[(ordinal() + 1) % v.length];
   }
}
