/*
 * Draws the remaining cooldown of item class_1802.field_8255 as seconds text. It returns early if
 * the mode is OFF, if there is no player, if option flag field_1842 is set, or if the cooldown has
 * no entry or no remaining fraction. Otherwise it tints the text along the cooldown-to-ready blend
 * and places it either right of the screen center (CROSSHAIR) or centered 68 px above the bottom.
 */
package com.github.cyverio.shieldsatus.client;

import java.util.Locale;

import net.minecraft.class_1796;
import net.minecraft.class_1802;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;

/** Shield cooldown readout. */
public final class ShieldTimerHud {
   private ShieldTimerHud() {
   }

   public static void render(class_332 g, float partialTick) {
      ShieldTimerMode mode = ShieldConfig.timerMode;
      if (mode == ShieldTimerMode.OFF) return;

      class_310 mc = class_310.method_1551();
      if (mc.field_1724 == null || mc.field_1690.field_1842) return;

      class_1796 cooldowns = mc.field_1724.method_7357();
      class_1796.class_1797 instance = cooldowns.field_8024.get(class_1802.field_8255);
      if (instance == null) return;

      // Fraction of the cooldown still remaining, going from 1 to 0.
      float remaining = cooldowns.method_7905(class_1802.field_8255, partialTick);
      if (remaining <= 0f) return; // not on cooldown

      // Converts the remaining fraction into seconds at 20 ticks each; with a 100-tick span and
      // remaining 0.5, it shows 2.5s.
      float totalTicks = instance.field_8027 - instance.field_8028;
      float seconds = remaining * totalTicks / 20f;

      String text = String.format(Locale.ROOT, "%.1fs", seconds);
      // Uses 1 - remaining so the color moves from the cooldown color toward the ready color as
      // the cooldown runs out.
      int rgb = ShieldConfig.blend(ShieldConfig.cooldownColor, ShieldConfig.readyColor, 1f - remaining);
      int color = 0xFF000000 | rgb; // fully opaque

      class_327 font = mc.field_1772;
      int w = g.method_51421();
      int h = g.method_51443();
      int x, y;
      if (mode == ShieldTimerMode.CROSSHAIR) {
         x = w / 2 + 10;
         y = h / 2 - 4;
      } else { // HOTBAR — above the hotbar, centered
         x = w / 2 - font.method_1727(text) / 2;
         y = h - 68;
      }
      g.method_51433(font, text, x, y, color, true);
   }
}
