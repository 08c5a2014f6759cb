/*
 * Checks the single rules the JobsTest scenarios rest on, grouped by the class each exercises:
 * config storage and colour blending, the box animations, the tracker's cooldown window, and when
 * no box or timer is drawn. Some tests play the game through JobsTest's helpers, while others call
 * the classes directly on hand-built worlds and players.
 */
package com.github.cyverio.shieldsatus;

import static com.github.cyverio.shieldsatus.JobsTest.FILE;
import static com.github.cyverio.shieldsatus.JobsTest.box;
import static com.github.cyverio.shieldsatus.JobsTest.held;
import static com.github.cyverio.shieldsatus.JobsTest.play;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import com.github.cyverio.shieldsatus.client.ShieldAnimation;
import com.github.cyverio.shieldsatus.client.ShieldConfig;
import com.github.cyverio.shieldsatus.client.ShieldRenderContext;
import com.github.cyverio.shieldsatus.client.ShieldTimerMode;
import com.github.cyverio.shieldsatus.client.ShieldTracker;

import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_756;
import net.minecraft.class_811;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The rules the jobs rest on. */
class RulesTest {
   @BeforeEach
   void newWorld() {
      Main.start();
      ShieldConfig.reset();
   }

   /**
    * The nine fields the save/load round trip compares; a setting left out here goes unchecked.
    */
   private static List<Object> settings() {
      return List.of(ShieldConfig.enabled, ShieldConfig.showOthers, ShieldConfig.opacityPercent, ShieldConfig.padding,
            ShieldConfig.animation, ShieldConfig.cooldownColor, ShieldConfig.readyColor, ShieldConfig.hueBlend,
            ShieldConfig.timerMode);
   }

   // ShieldConfig

   @Test
   void settingsSurviveSaveAndLoad() {
      ShieldConfig.enabled = ShieldConfig.showOthers = ShieldConfig.hueBlend = false;
      ShieldConfig.opacityPercent = 77;
      ShieldConfig.padding = 0.01f;
      ShieldConfig.animation = ShieldAnimation.EDGES_IN;
      ShieldConfig.cooldownColor = 0x123456;
      ShieldConfig.readyColor = 0x654321;
      ShieldConfig.timerMode = ShieldTimerMode.OFF;
      List<Object> saved = settings();
      ShieldConfig.save();
      // Calling reset between save and load means the assertion can pass only if load brings every
      // value back from the file.
      ShieldConfig.reset();
      ShieldConfig.load();
      assertEquals(saved, settings());
   }

   @Test
   void loadClampsFallsBackAndStripsAlpha() throws Exception {
      // Opacity 0 rises to 5 and padding 1 falls to 0.05, while the unknown names SPIN and LEFT
      // give NONE and CROSSHAIR. -16776961 is 0xFF0000FF as an int, and it loses its alpha byte,
      // leaving 0x0000FF.
      Files.writeString(FILE, "{\"opacityPercent\": 0, \"padding\": 1, \"animation\": \"SPIN\", \"timerMode\": \"LEFT\","
            + " \"cooldownColor\": -16776961}");
      ShieldConfig.animation = ShieldAnimation.TOP_DOWN;
      ShieldConfig.timerMode = ShieldTimerMode.OFF;
      ShieldConfig.load();
      assertEquals(List.of(5, 0.05f, ShieldAnimation.NONE, ShieldTimerMode.CROSSHAIR, 0x0000FF),
            List.of(ShieldConfig.opacityPercent, ShieldConfig.padding, ShieldConfig.animation, ShieldConfig.timerMode,
                  ShieldConfig.cooldownColor));
   }

   @Test
   void emptyFileChangesNothingAndUnreadableFileResets() throws Exception {
      ShieldConfig.opacityPercent = 77;
      // An empty file leaves the in-memory settings alone, but text that fails to parse resets
      // them to the defaults and rewrites the file with those defaults.
      Files.writeString(FILE, "");
      ShieldConfig.load();
      assertEquals(77, ShieldConfig.opacityPercent);
      Files.writeString(FILE, "{not json");
      ShieldConfig.load();
      assertEquals(40, ShieldConfig.opacityPercent);
      assertTrue(Files.readString(FILE).contains("\"opacityPercent\": 40"));
   }

   @Test
   void blendByHueOrRgb() {
      assertEquals(0xFFFF00, ShieldConfig.blend(0xFF0000, 0x00FF00, 0.5f));
      // A grey end has no hue of its own and takes the other's, so grey to green stays green (red = blue).
      for (int c : new int[] {ShieldConfig.blend(0x808080, 0x00FF00, 0.5f), ShieldConfig.blend(0x00FF00, 0x808080, 0.5f)}) {
         assertEquals(c >> 16, c & 0xFF);
      }
      ShieldConfig.hueBlend = false;
      // RGB blending mixes each channel: 0xFF at 0.5 is 127.5, which comes out as 0x80, so red to
      // green halfway is 0x808000.
      assertEquals(0x808000, ShieldConfig.blend(0xFF0000, 0x00FF00, 0.5f));
   }

   // ShieldBoxRenderer

   @Test
   void eachAnimationSplitsTheBoxAtHalfProgress() {
      // 50 ticks is half the 100-tick window, so each animation must show its halfway split
      // between the ready and cooldown colours.
      play("disable you", "tick 50");
      // The ring animations draw the full box and then an inner box with half its extents:
      // 0.3950/2 = 0.1975, and 0.7075/2 is printed as 0.3537.
      String ring = "  %s alpha 102: x -0.3950..0.3950 y -0.7075..0.7075\n  %s alpha 102: x -0.1975..0.1975 y -0.3537..0.3537\n";
      Map<ShieldAnimation, String> drawn = Map.of(
            ShieldAnimation.TOP_DOWN, "  0x00FF00 alpha 102: x -0.3950..0.3950 y 0.0000..0.7075\n"
                  + "  0xFF0000 alpha 102: x -0.3950..0.3950 y -0.7075..0.0000\n",
            ShieldAnimation.BOTTOM_UP, "  0x00FF00 alpha 102: x -0.3950..0.3950 y -0.7075..0.0000\n"
                  + "  0xFF0000 alpha 102: x -0.3950..0.3950 y 0.0000..0.7075\n",
            ShieldAnimation.CENTER_OUT, ring.formatted("0xFF0000", "0x00FF00"),
            ShieldAnimation.EDGES_IN, ring.formatted("0x00FF00", "0xFF0000"));
      drawn.forEach((animation, quads) -> {
         ShieldConfig.animation = animation;
         assertEquals("(firstperson_righthand)\n" + quads, held(play("frame"), "you"), animation.name());
      });
   }

   @Test
   void boxIsAllCooldownAtStartAndAllReadyAtEnd() {
      for (ShieldAnimation animation : ShieldAnimation.values()) {
         ShieldConfig.animation = animation;
         assertEquals("(firstperson_righthand)\n" + box("0x00FF00"), held(play("frame"), "you"), animation.name());
         assertEquals("(firstperson_righthand)\n" + box("0xFF0000"), held(play("disable you", "frame"), "you"));
         // A fresh world for the next animation, so its first frame again starts with no cooldown.
         Main.start();
      }
   }

   // ShieldTracker

   @Test
   void trackerWindow() {
      class_1937 world = new class_1937(true);
      class_1657 player = new class_1657(world, "p");
      world.time = 200;
      // The second disable at 250 restarts the window, so at 275 progress is (275 − 250) / 100 =
      // 0.25; counted from 200 it would be 0.75.
      ShieldTracker.onShieldDisabled(player);
      world.time = 250;
      ShieldTracker.onShieldDisabled(player);
      world.time = 275;
      assertEquals(0.25f, ShieldTracker.progress(player, 0f));
      world.time = 360;
      // 110 ticks after the restart is past the window, so progress is capped at 1.
      assertEquals(1f, ShieldTracker.progress(player, 0f));
      ShieldTracker.onShieldDisabled(player);
      world.time = 100;
      // A disable stamped at 360 and read at world time 100 gives negative elapsed time, and that
      // also yields 1, not a value below 0.
      assertEquals(1f, ShieldTracker.progress(player, 0f));
   }

   @Test
   void trackerIgnoresNonPlayersAndTheServer() {
      class_1309 mob = new class_1309(new class_1937(true), "mob");
      // A world built with false plays the server side here, and a disable seen there is not
      // recorded.
      class_1657 onServer = new class_1657(new class_1937(false), "p");
      ShieldTracker.onShieldDisabled(mob);
      ShieldTracker.onShieldDisabled(onServer);
      assertEquals(1f, ShieldTracker.progress(mob, 0f));
      assertEquals(1f, ShieldTracker.progress(onServer, 0f));
   }

   // ShieldSpecialRendererMixin

   @Test
   void noBoxWhenOffForOtherItemsInTheGuiOrForOthersWhenHidden() {
      // Any request for a vertex consumer fails the test, so each render call below passes only if
      // it draws no box.
      class_4597 none = layer -> fail("a box was drawn");
      class_756 items = new class_756();
      play("disable you");
      // An item other than field_8255 draws no box, even while your shield is cooling down.
      items.method_3166(new class_1799(new class_1792()), class_811.field_4322, new class_4587(), none, 0, 0);
      // In the GUI, even while your own model is drawn (as in the inventory).
      ShieldRenderContext.current = class_310.method_1551().field_1724;
      items.method_3166(new class_1799(class_1802.field_8255), class_811.field_4317, new class_4587(), none, 0, 0);
      ShieldRenderContext.current = null;
      ShieldConfig.enabled = false;
      items.method_3166(new class_1799(class_1802.field_8255), class_811.field_4322, new class_4587(), none, 0, 0);
      ShieldConfig.enabled = true;
      ShieldConfig.showOthers = false;
      // With showOthers off, another player's block holds only the context line, even while that
      // player's shield cools down.
      assertEquals("(thirdperson_righthand)\n", held(play("disable other", "frame"), "other"));
   }

   // ShieldTimerHud

   @Test
   void noTimerWithoutCooldownWhenHiddenOrOff() {
      assertFalse(play("frame").contains("text"));
      play("disable you", "tick 50");
      // f1 hides the HUD; the second f1 below shows it again, so the next check depends on
      // timerMode alone.
      assertFalse(play("f1", "frame").contains("text"));
      play("f1");
      ShieldConfig.timerMode = ShieldTimerMode.OFF;
      assertFalse(play("frame").contains("text"));
   }
}
