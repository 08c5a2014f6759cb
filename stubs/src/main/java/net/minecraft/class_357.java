package net.minecraft;

/** Stand-in for the game's SliderWidget: a click or drag at a point sets the value to that fraction of its width. */
public abstract class class_357 extends class_339 {
   protected double field_22753;

   public class_357(int x, int y, int width, int height, class_2561 text, double value) {
      super(x, y, width, height, text);
      field_22753 = value;
   }

   @Override
   public void method_25348(double mouseX, double mouseY) {
      double old = field_22753;
      field_22753 = Math.max(0, Math.min(1, (mouseX - x) / width));
      if (old != field_22753) method_25344();
      method_25346();
   }

   public void method_25349(double mouseX, double mouseY, double deltaX, double deltaY) {
      method_25348(mouseX, mouseY);
   }

   protected abstract void method_25346();

   protected abstract void method_25344();
}
