package com.github.cyverio.shieldsatus.client;

import java.util.function.DoubleConsumer;
import java.util.function.DoubleFunction;

import net.minecraft.class_2561;
import net.minecraft.class_357;
import net.minecraft.class_5250;

/** Slider over a min..max range whose message shows the label followed by the formatted value. */
public class ConfigSlider extends class_357 {
   /**
    * Set in the constructor only after super(...) returns, so it is null if method_25346 runs
    * before the constructor body does.
    */
   private final class_2561 label;
   private final double min, max;
   private final DoubleConsumer onChange;
   private final DoubleFunction<String> format;

   /** @param onChange receives the value in the configured min..max units. */
   public ConfigSlider(int x, int y, int w, class_5250 label, double min, double max, double current,
                       DoubleConsumer onChange, DoubleFunction<String> format) {
      // Converts current to a 0..1 fraction. For example, opacity 40 in 5..100 gives 35/95 ≈
      // 0.368. min must differ from max.
      super(x, y, w, 20, class_2561.method_43473(), (current - min) / (max - min));
      this.label = label;
      this.min = min;
      this.max = max;
      this.onChange = onChange;
      this.format = format;
      method_25346();
   }

   /**
    * Maps the stored 0..1 fraction back to min..max, so 0.368 in 5..100 gives 40.
    */
   private double actual() {
      return min + (max - min) * this.field_22753;
   }

   @Override
   protected void method_25346() {
      // Skips while the fields are unassigned. The constructor calls this again once they are set.
      if (label == null) return;
      method_25355(label.method_27661().method_27693(": " + format.apply(actual())));
   }

   @Override
   protected void method_25344() {
      // The value is passed unrounded, so callers round it if they need to.
      onChange.accept(actual());
   }
}
