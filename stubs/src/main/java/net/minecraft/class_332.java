package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;
import java.io.PrintWriter;

/** Stand-in for the game's DrawContext: prints each fill and text, and paints them on an image when it has one. */
public class class_332 {
   private final PrintWriter out;
   private final Graphics2D image;
   private final int width;
   private final int height;

   public class_332(PrintWriter out, Graphics2D image, int width, int height) {
      this.out = out;
      this.image = image;
      this.width = width;
      this.height = height;
   }

   public int method_51421() {
      return width;
   }

   public int method_51443() {
      return height;
   }

   public void method_25294(int x1, int y1, int x2, int y2, int color) {
      out.printf("fill %d,%d..%d,%d 0x%08X%n", x1, y1, x2, y2, color);
      if (image != null) {
         image.setColor(new Color(color, true));
         // Corners given right to left or bottom to top paint nothing here; the game's fill swaps
         // them first.
         image.fillRect(x1, y1, x2 - x1, y2 - y1);
      }
   }

   public int method_51433(class_327 font, String text, int x, int y, int color, boolean shadow) {
      // Text given no alpha is drawn opaque.
      if ((color & 0xFC000000) == 0) color |= 0xFF000000;
      out.printf("text \"%s\" at %d,%d 0x%08X%n", text, x, y, color);
      if (image != null) {
         image.setColor(new Color(color, true));
         image.drawString(text, x, y + 8);
      }
      return x + font.method_1727(text);
   }

   public void method_27534(class_327 font, class_2561 text, int centerX, int y, int color) {
      String s = text.getString();
      method_51433(font, s, centerX - font.method_1727(s) / 2, y, color, true);
   }
}
