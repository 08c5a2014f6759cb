package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the game's ItemCooldownManager: counts ticks and tells the remaining fraction of each cooldown. */
public class class_1796 {
   public final Map<class_1792, class_1797> field_8024 = new HashMap<>();
   private int tick;

   public boolean method_7904(class_1792 item) {
      return method_7905(item, 0f) > 0f;
   }

   public float method_7905(class_1792 item, float tickDelta) {
      class_1797 entry = field_8024.get(item);
      if (entry == null) return 0f;
      float left = entry.field_8027 - (tick + tickDelta);
      return Math.max(0f, Math.min(1f, left / (entry.field_8027 - entry.field_8028)));
   }

   /** One tick passes; cooldowns that have run out are dropped. */
   public void method_7903() {
      tick++;
      field_8024.values().removeIf(entry -> entry.field_8027 <= tick);
   }

   public void method_7906(class_1792 item, int duration) {
      field_8024.put(item, new class_1797(tick, tick + duration));
   }

   public static final class class_1797 {
      public final int field_8028;
      public final int field_8027;

      class_1797(int startTick, int endTick) {
         field_8028 = startTick;
         field_8027 = endTick;
      }
   }
}
