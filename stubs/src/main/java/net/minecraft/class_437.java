package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's Screen: builds its widgets on init and draws them. */
public abstract class class_437 implements class_4068 {
   public final class_2561 field_22785;
   public class_310 field_22787;
   public class_327 field_22793;
   public int field_22789;
   public int field_22790;
   public final List<class_364> field_22786 = new ArrayList<>();

   protected class_437(class_2561 title) {
      field_22785 = title;
   }

   public void method_25423(class_310 client, int width, int height) {
      field_22787 = client;
      field_22793 = client.field_1772;
      field_22789 = width;
      field_22790 = height;
      method_41843();
   }

   protected void method_25426() {
   }

   protected void method_41843() {
      field_22786.clear();
      method_25426();
   }

   protected <T extends class_364 & class_4068 & class_6379> T method_37063(T child) {
      field_22786.add(child);
      return child;
   }

   @Override
   public void method_25394(class_332 g, int mouseX, int mouseY, float delta) {
      for (class_364 child : field_22786) ((class_4068) child).method_25394(g, mouseX, mouseY, delta);
   }

   public void method_25420(class_332 g) {
      // A flat fill here; in a world the game fills a gradient from this colour to a more opaque
      // one below.
      g.method_25294(0, 0, field_22789, field_22790, 0xC0101010);
   }

   public void method_25419() {
      field_22787.method_1507(null);
   }
}
