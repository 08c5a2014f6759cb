/*
 * Lists where the cooldown timer is shown, each mode with a text key for its label.
 */
package com.github.cyverio.shieldsatus.client;

import net.minecraft.class_2561;

/** Where the shield cooldown timer is displayed. */
public enum ShieldTimerMode {
   OFF("shieldsatus.timer.off"),
   CROSSHAIR("shieldsatus.timer.crosshair"),
   HOTBAR("shieldsatus.timer.hotbar");

   private final String key;

   ShieldTimerMode(String key) {
      this.key = key;
   }

   public class_2561 label() {
      return class_2561.method_43471(key);
   }

   /**
    * Cycles OFF, CROSSHAIR, HOTBAR, then wraps back to OFF.
    */
   public ShieldTimerMode next() {
      ShieldTimerMode[] v = values();
      return v[(ordinal() + 1) % v.length];
   }
}
