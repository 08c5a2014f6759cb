/*
 * Edits the cooldown and ready colors one channel at a time. init builds three rows of 0..255
 * sliders for red, green and blue, cooldown on the left and ready on the right, and each slider
 * writes straight into ShieldConfig through setChannel. Below them come a blend-mode toggle, a
 * color reset and a done button. Each frame draws column headings and a 40-cell preview strip of
 * ShieldConfig.blend, so slider and toggle changes show at once. Closing saves the config and
 * returns to the parent screen.
 */
package com.github.cyverio.shieldsatus.client;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;
import net.minecraft.class_5250;

public class ShieldColorScreen extends class_437 {
   /**
    * NAME_KEYS and SHIFTS are index-aligned: row i edits the channel at shift SHIFTS[i].
    */
   private static final String[] NAME_KEYS = {"shieldsatus.color.red", "shieldsatus.color.green", "shieldsatus.color.blue"};
   private static final int[] SHIFTS = {16, 8, 0};

   private final class_437 parent;
   private int y0;

   public ShieldColorScreen(class_437 parent) {
      super(class_2561.method_43471("shieldsatus.color.title"));
      this.parent = parent;
   }

   @Override
   protected void method_25426() {
      int cx = this.field_22789 / 2;
      // Kept in a field because render positions the headings and the preview strip relative to
      // it.
      y0 = this.field_22790 / 6 + 12;

      for (int i = 0; i < SHIFTS.length; i++) {
         final int shift = SHIFTS[i];
         // The rows sit 24 px apart, so the three rows fill y0..y0+72, where the preview strip
         // begins.
         int row = y0 + i * 24;
         class_5250 name = class_2561.method_43471(NAME_KEYS[i]);

         this.method_37063(new ConfigSlider(cx - 155, row, 150, name, 0, 255,
               ShieldConfig.channel(ShieldConfig.cooldownColor, shift),
               v -> ShieldConfig.cooldownColor = ShieldConfig.setChannel(ShieldConfig.cooldownColor, shift, (int) Math.round(v)),
               v -> String.valueOf((int) Math.round(v))));

         this.method_37063(new ConfigSlider(cx + 5, row, 150, name, 0, 255,
               ShieldConfig.channel(ShieldConfig.readyColor, shift),
               v -> ShieldConfig.readyColor = ShieldConfig.setChannel(ShieldConfig.readyColor, shift, (int) Math.round(v)),
               v -> String.valueOf((int) Math.round(v))));
      }

      this.method_37063(class_4185.method_46430(blendText(), b -> {
                 ShieldConfig.hueBlend = !ShieldConfig.hueBlend;
                 b.method_25355(blendText());
              })
              .method_46434(cx - 155, y0 + 72 + 24, 310, 20)
              .method_46431());

      this.method_37063(class_4185.method_46430(class_2561.method_43471("shieldsatus.color.reset"), b -> {
                 ShieldConfig.resetColors();
                 // The sliders read the colors only when they are constructed, so rebuilding them
                 // here makes them show the reset values.
                 this.method_41843();
              })
              .method_46434(cx - 155, y0 + 72 + 24 + 24, 150, 20)
              .method_46431());
      this.method_37063(class_4185.method_46430(class_5244.field_24334, b -> this.method_25419())
              .method_46434(cx + 5, y0 + 72 + 24 + 24, 150, 20)
              .method_46431());
   }

   private static class_2561 blendText() {
      return class_2561.method_43471("shieldsatus.color.blend").method_27693(": ")
            .method_10852(class_2561.method_43471(
                  ShieldConfig.hueBlend ? "shieldsatus.color.blend.hue" : "shieldsatus.color.blend.rgb"));
   }

   @Override
   public void method_25394(class_332 g, int mouseX, int mouseY, float delta) {
      this.method_25420(g);
      int cx = this.field_22789 / 2;
      g.method_27534(this.field_22793, this.field_22785, cx, 15, 0xFFFFFF);
      g.method_27534(this.field_22793, class_2561.method_43471("shieldsatus.color.cooldown"), cx - 80, y0 - 12, 0xFFFFFF);
      g.method_27534(this.field_22793, class_2561.method_43471("shieldsatus.color.ready"), cx + 80, y0 - 12, 0xFFFFFF);

      // Preview: the gradient between the two colors in the current blend mode (40 fields).
      int n = 40;
      int x0 = cx - 155, x1 = cx + 155;
      for (int i = 0; i < n; i++) {
         // Integer division splits the 310 px span into 40 cells with no gaps, because each cell
         // ends where the next one starts. For example, cell 0 runs from x0 to x0+7, since
         // 310*1/40 = 7.
         int sx = x0 + (x1 - x0) * i / n;
         int ex = x0 + (x1 - x0) * (i + 1) / n;
         // Dividing by n - 1 makes the first cell exactly the cooldown color and the last cell
         // exactly the ready color.
         int rgb = ShieldConfig.blend(ShieldConfig.cooldownColor, ShieldConfig.readyColor, i / (float) (n - 1));
         // blend returns RGB only, so the alpha byte is forced to opaque.
         g.method_25294(sx, y0 + 72, ex, y0 + 88, 0xFF000000 | rgb);
      }
      super.method_25394(g, mouseX, mouseY, delta);
   }

   @Override
   public void method_25419() {
      ShieldConfig.save();
      this.field_22787.method_1507(this.parent);
   }
}
