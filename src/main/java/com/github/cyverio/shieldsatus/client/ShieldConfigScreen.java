/*
 * Main settings screen. init stacks a column of 200-px widgets 22 px apart, and each writes
 * directly into ShieldConfig's static fields: on/off toggles for the mod and for other players,
 * cycling buttons for animation and timer mode, sliders for opacity (5..100) and padding
 * (0..MAX_PADDING), a button to ShieldColorScreen, a full reset and done. Nothing reaches disk
 * until the screen closes, which saves and returns to the parent. The color screen gets this
 * screen as its parent, so closing it comes back here.
 */
package com.github.cyverio.shieldsatus.client;

import java.util.Locale;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5244;

public class ShieldConfigScreen extends class_437 {
   private final class_437 parent;

   public ShieldConfigScreen(class_437 parent) {
      super(class_2561.method_43471("shieldsatus.config.title"));
      this.parent = parent;
   }

   @Override
   protected void method_25426() {
      int cx = this.field_22789 / 2;
      int y = this.field_22790 / 8;

      this.method_37063(class_4185.method_46430(toggleText(), b -> {
                 ShieldConfig.enabled = !ShieldConfig.enabled;
                 // The label is rebuilt after the flip so it shows the new state; the other toggle
                 // and cycle buttons follow the same pattern.
                 b.method_25355(toggleText());
              })
              .method_46434(cx - 100, y, 200, 20)
              .method_46431());

      this.method_37063(class_4185.method_46430(othersText(), b -> {
                 ShieldConfig.showOthers = !ShieldConfig.showOthers;
                 b.method_25355(othersText());
              })
              .method_46434(cx - 100, y + 22, 200, 20)
              .method_46431());

      this.method_37063(class_4185.method_46430(animationText(), b -> {
                 ShieldConfig.animation = ShieldConfig.animation.next();
                 b.method_25355(animationText());
              })
              .method_46434(cx - 100, y + 22 + 22, 200, 20)
              .method_46431());

      this.method_37063(class_4185.method_46430(timerText(), b -> {
                 ShieldConfig.timerMode = ShieldConfig.timerMode.next();
                 b.method_25355(timerText());
              })
              .method_46434(cx - 100, y + 22 + 22 * 2, 200, 20)
              .method_46431());

      // The 5..100 range matches the clamp that ShieldConfig.load applies to opacityPercent.
      this.method_37063(new ConfigSlider(cx - 100, y + 22 + 22 * 3, 200,
              class_2561.method_43471("shieldsatus.config.opacity"), 5, 100, ShieldConfig.opacityPercent,
              v -> ShieldConfig.opacityPercent = (int) Math.round(v),
              v -> (int) Math.round(v) + "%"));

      this.method_37063(new ConfigSlider(cx - 100, y + 22 + 22 * 4, 200,
              class_2561.method_43471("shieldsatus.config.padding"), 0, ShieldConfig.MAX_PADDING, ShieldConfig.padding,
              v -> ShieldConfig.padding = (float) v,
              v -> String.format(Locale.ROOT, "%.3f", v)));

      this.method_37063(class_4185.method_46430(class_2561.method_43471("shieldsatus.config.colors"),
                       b -> this.field_22787.method_1507(new ShieldColorScreen(this)))
              .method_46434(cx - 100, y + 22 + 22 * 5, 200, 20)
              .method_46431());

      this.method_37063(class_4185.method_46430(class_2561.method_43471("shieldsatus.config.reset"), b -> {
                 ShieldConfig.reset();
                 // Rebuilding after the reset matters because each slider captured its value when
                 // it was constructed.
                 this.method_41843();
              })
              .method_46434(cx - 100, y + 22 + 22 * 6, 200, 20)
              .method_46431());

      this.method_37063(class_4185.method_46430(class_5244.field_24334, b -> this.method_25419())
              .method_46434(cx - 100, y + 22 + 22 * 7, 200, 20)
              .method_46431());
   }

   /**
    * Shared formatter for the on/off buttons: the key, a colon, then the text for options.on or
    * options.off.
    */
   private static class_2561 stateText(String key, boolean value) {
      return class_2561.method_43471(key).method_27693(": ")
            .method_10852(class_2561.method_43471(value ? "options.on" : "options.off"));
   }

   private static class_2561 toggleText() {
      return stateText("shieldsatus.config.mod", ShieldConfig.enabled);
   }

   private static class_2561 othersText() {
      return stateText("shieldsatus.config.others", ShieldConfig.showOthers);
   }

   private static class_2561 animationText() {
      return class_2561.method_43471("shieldsatus.config.animation").method_27693(": ").method_10852(ShieldConfig.animation.label());
   }

   private static class_2561 timerText() {
      return class_2561.method_43471("shieldsatus.config.timer").method_27693(": ").method_10852(ShieldConfig.timerMode.label());
   }

   @Override
   public void method_25394(class_332 g, int mouseX, int mouseY, float delta) {
      this.method_25420(g);
      g.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 10, 0xFFFFFF);
      super.method_25394(g, mouseX, mouseY, delta);
   }

   @Override
   public void method_25419() {
      ShieldConfig.save();
      this.field_22787.method_1507(this.parent);
   }
}
