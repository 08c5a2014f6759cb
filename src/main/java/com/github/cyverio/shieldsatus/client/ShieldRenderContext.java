package com.github.cyverio.shieldsatus.client;

import net.minecraft.class_1309;

/** The living entity currently being rendered. */
public final class ShieldRenderContext {
   /**
    * Static and unsynchronized, and null whenever nothing is set.
    */
   public static class_1309 current = null;

   private ShieldRenderContext() {
   }
}
