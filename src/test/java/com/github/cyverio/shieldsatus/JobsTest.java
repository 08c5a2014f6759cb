/*
 * Plays the game run by Main as a user would and checks what it prints. Each test sends text
 * actions through Main.act and then reads drawn frames, the saved config file and ShieldConfig's
 * fields; later actions build on the world left by earlier ones in the same test. launch runs the
 * game in a new JVM inside a temporary directory, so start-up and a missing or hand-written config
 * file are exercised. RulesTest reuses play, held, box and FILE.
 */
package com.github.cyverio.shieldsatus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.github.cyverio.shieldsatus.client.ShieldAnimation;
import com.github.cyverio.shieldsatus.client.ShieldConfig;
import com.github.cyverio.shieldsatus.client.ShieldConfigScreen;
import com.github.cyverio.shieldsatus.client.ShieldStatusRenderer;
import com.github.cyverio.shieldsatus.client.ShieldTimerMode;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** One test a job, played through the stand-in game as a user would. */
class JobsTest {
   /**
    * A relative path, so in-process tests use the working directory, while launch's child runs in
    * the temp dir, hence dir.resolve(FILE) there.
    */
   static final Path FILE = Path.of("config", "shieldsatus.json");

   @BeforeEach
   void newWorld() {
      Main.start();
      ShieldConfig.reset();
   }

   static String play(String... actions) {
      StringBuilder printed = new StringBuilder();
      // Outputs are joined in order, so a later search can match text printed by any action, not
      // only the last one.
      for (String action : actions) printed.append(Main.act(action));
      return printed.toString();
   }

   /** What a frame drew over one holder's shield: the display context, then each colour with its extent. */
   static String held(String frame, String holder) {
      // Captures the parenthesised display context and every following line that starts with two
      // spaces; the first line without that indent ends the block.
      Matcher m = Pattern.compile("held by " + holder + " (\\(\\w+\\)\n(  .*\n)*)").matcher(frame);
      assertTrue(m.find(), frame);
      // Any "N quads " text is dropped, so expectations compare only colour, alpha and extents.
      return m.group(1).replaceAll("\\d+ quads ", "");
   }

   static String box(String colour) {
      // Fixed to the default settings' output: alpha 102 is 40% opacity of 255 (0.40 × 255 = 102).
      return "  " + colour + " alpha 102: x -0.3950..0.3950 y -0.7075..0.7075\n";
   }

   private static String launch(Path dir, String actions) throws Exception {
      List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString()));
      command.addAll(ManagementFactory.getRuntimeMXBean().getInputArguments());
      command.addAll(List.of("-cp", System.getProperty("java.class.path"), Main.class.getName()));
      Process game = new ProcessBuilder(command).directory(dir.toFile()).redirectErrorStream(true).start();
      game.getOutputStream().write(actions.getBytes());
      game.getOutputStream().close();
      return new String(game.getInputStream().readAllBytes());
   }

   @Test
   void startLoadsTheModWritesAndReadsItsSettings(@TempDir Path dir) throws Exception {
      // No config exists in the fresh dir, so this run must create one. Fifty ticks into the
      // 100-tick window the box is halfway, yellow, and 50 ticks left show as 2.5s at 20 ticks a
      // second.
      String frame = launch(dir, "disable you\ntick 50\nframe\n");
      assertEquals("(firstperson_righthand)\n" + box("0xFFFF00"), held(frame, "you"));
      assertTrue(frame.contains("text \"2.5s\""), frame);
      assertTrue(Files.readString(dir.resolve(FILE)).contains("\"opacityPercent\": 40"));
      Files.writeString(dir.resolve(FILE), "{\"opacityPercent\": 100}");
      assertTrue(launch(dir, "disable you\nframe\n").contains("0xFF0000 alpha 255"));
   }

   @Test
   void ownShieldInFirstPerson() {
      assertEquals("(firstperson_righthand)\n" + box("0xFFFF00"), held(play("disable you", "tick 50", "frame"), "you"));
      // Same world as the line above: 50 more ticks make 100 since the disable, the whole window,
      // so the box is all ready green.
      assertEquals("(firstperson_righthand)\n" + box("0x00FF00"), held(play("tick 50", "frame"), "you"));
   }

   @Test
   void ownShieldInThirdPerson() {
      assertEquals("(thirdperson_righthand)\n" + box("0xFFFF00"), held(play("disable you", "tick 50", "f5", "frame"), "you"));
   }

   @Test
   void otherPlayersShields() {
      String frame = play("disable other", "disable mob", "tick 25", "frame");
      assertEquals("(thirdperson_righthand)\n" + box("0xFF8000"), held(frame, "other"));
      // The mob's block holds only the context line, because the tracker records no cooldown for
      // non-players.
      assertEquals("(thirdperson_righthand)\n", held(frame, "mob"));
   }

   @Test
   void timerRightOfCrosshairOrAboveHotbar() {
      // 75 ticks left is 3.75 s, shown as 3.8s; the text colour is the box colour at 25%, orange
      // 0xFF8000, with alpha FF added.
      assertTrue(play("disable you", "tick 25", "frame").contains("text \"3.8s\" at 223,116 0xFFFF8000"));
      play("menu", "click Timer", "esc");
      assertTrue(play("frame").contains("text \"3.8s\" at 201,172 0xFFFF8000"));
   }

   @Test
   void settingsScreen() throws Exception {
      // Each click toggles or steps a setting once, and a drag sets its slider to a fraction, so
      // Opacity 1 gives 100 and Padding 0 gives 0.
      play("menu", "click Shield box", "click Other players", "click Animation", "click Timer", "drag Opacity 1",
            "drag Padding 0");
      assertEquals(List.of(false, false, ShieldAnimation.TOP_DOWN, ShieldTimerMode.HOTBAR, 100, 0f),
            List.of(ShieldConfig.enabled, ShieldConfig.showOthers, ShieldConfig.animation, ShieldConfig.timerMode,
                  ShieldConfig.opacityPercent, ShieldConfig.padding));
      assertTrue(play("frame").contains("text \"Shield box: OFF\""));
      play("click Done");
      assertNull(class_310.method_1551().field_1755);
      assertTrue(Files.readString(FILE).contains("\"opacityPercent\": 100"));
      assertTrue(play("menu", "click Reset", "frame").contains("text \"Opacity: 40%\""));
      assertTrue(ShieldConfig.enabled);
   }

   @Test
   void colorScreen() throws Exception {
      // Green 0.5 gives 128 (0.5 × 255 = 127.5, rounded up), so the cooldown colour becomes
      // 0x008000; Blend switches from hue to RGB blending.
      play("menu", "click Colors", "drag Red 0", "drag Green 0.5", "click Blend");
      String frame = play("frame");
      assertTrue(frame.contains("text \"Blend: RGB\""), frame);
      assertTrue(frame.contains("fill 58,124..65,140 0xFF008000"), frame);
      play("click Done");
      // Done on this screen returns to the settings screen instead of closing, and 32768 below is
      // 0x008000 in decimal.
      assertInstanceOf(ShieldConfigScreen.class, class_310.method_1551().field_1755);
      assertTrue(Files.readString(FILE).contains("\"cooldownColor\": 32768"));
      play("click Colors", "click Reset colors");
      assertEquals(List.of(0xFF0000, true), List.of(ShieldConfig.cooldownColor, ShieldConfig.hueBlend));
      assertTrue(play("frame").contains("text \"Red: 255\""));
   }

   @Test
   void dataGeneration() {
      assertTrue(play("datagen").contains("datagen: 1 pack(s), 0 file(s) written"));
   }

   @Test
   void statusSquare() {
      ShieldStatusRenderer status = new ShieldStatusRenderer();
      StringWriter drawn = new StringWriter();
      class_332 g = new class_332(new PrintWriter(drawn, true), null, 427, 240);
      status.renderShieldStatus(g, class_310.method_1551().field_1724, 5, 6);
      assertTrue(status.isMyShieldReady());
      play("disable you");
      status.renderShieldStatus(g, class_310.method_1551().field_1724, 5, 6);
      assertFalse(status.isMyShieldReady());
      // Both calls fill the same 10-pixel square at 5,6: green while ready, then red straight
      // after the disable, with no tick between.
      assertEquals("fill 5,6..15,16 0xFF00FF00\nfill 5,6..15,16 0xFFFF0000\n", drawn.toString());
   }
}
