package net.minecraft;

/** Stand-in for the game's ClickableWidget: a box with a message that takes clicks. */
public abstract class class_339 implements class_4068, class_364, class_6379 {
   public final int x;
   public final int y;
   public final int width;
   public final int height;
   private class_2561 message;

   public class_339(int x, int y, int width, int height, class_2561 message) {
      this.x = x;
      this.y = y;
      this.width = width;
      this.height = height;
      this.message = message;
   }

   public void method_25355(class_2561 message) {
      this.message = message;
   }

   public class_2561 method_25369() {
      return message;
   }

   public abstract void method_25348(double mouseX, double mouseY);

   @Override
   public void method_25394(class_332 g, int mouseX, int mouseY, float delta) {
      // A flat grey fill stands in for the game's widget textures, and hover is ignored.
      g.method_25294(x, y, x + width, y + height, 0xFF404040);
      g.method_27534(class_310.method_1551().field_1772, message, x + width / 2, y + (height - 8) / 2, 0xFFFFFF);
   }
}
