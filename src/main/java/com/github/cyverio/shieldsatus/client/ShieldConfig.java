package com.github.cyverio.shieldsatus.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.awt.Color;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/** Runtime-mutable settings of the shield overlay + persistence to config/shieldsatus.json. */
public class ShieldConfig {
   public static final int DEFAULT_OPACITY = 40;
   public static final float DEFAULT_PADDING = 0.020f;
   public static final float MAX_PADDING = 0.05f;
   public static final int DEFAULT_COOLDOWN_COLOR = 0xFF0000;   // red
   public static final int DEFAULT_READY_COLOR = 0x00FF00;   // green

   /**
    * Renderers read these static fields directly and screens change them live. They reach disk
    * only through save().
    */
   public static boolean enabled = true;
   public static int opacityPercent = DEFAULT_OPACITY;
   public static float padding = DEFAULT_PADDING;
   public static ShieldAnimation animation = ShieldAnimation.NONE;
   /** RGB colors for the cooldown state and the ready state. */
   public static int cooldownColor = DEFAULT_COOLDOWN_COLOR;
   public static int readyColor = DEFAULT_READY_COLOR;
   /** HSB interpolation (true, default) vs linear RGB mixing. */
   public static boolean hueBlend = true;
   public static ShieldTimerMode timerMode = ShieldTimerMode.CROSSHAIR;

   private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

   public static boolean showOthers = true;

   /**
    * JSON mirror of the settings. Keys missing from the file keep these field defaults, and enums
    * are stored as their names.
    */
   private static class Data {
      boolean showOthers = true;
      boolean enabled = true;
      int opacityPercent = DEFAULT_OPACITY;
      float padding = DEFAULT_PADDING;
      String animation = ShieldAnimation.NONE.name();
      int cooldownColor = DEFAULT_COOLDOWN_COLOR;
      int readyColor = DEFAULT_READY_COLOR;
      boolean hueBlend = true;
      String timerMode = ShieldTimerMode.CROSSHAIR.name();
   }

   private static Path path() {
      return FabricLoader.getInstance().getConfigDir().resolve("shieldsatus.json");
   }

   public static void load() {
      Path p = path();
      if (!Files.exists(p)) {
         save(); // creates a file with default values on first launch
         return;
      }
      try (Reader reader = Files.newBufferedReader(p)) {
         Data d = GSON.fromJson(reader, Data.class);
         // An empty file parses to null and leaves the current values unchanged.
         if (d == null) return;
         enabled = d.enabled;
         // Uses the same 5..100 range as the opacity slider, so hand-edited values cannot make the
         // overlay invisible.
         opacityPercent = Math.max(5, Math.min(100, d.opacityPercent));
         padding = Math.max(0f, Math.min(MAX_PADDING, d.padding));
         try {
            // An unknown or missing name (valueOf throws on both) falls back to NONE instead of
            // resetting every setting.
            animation = ShieldAnimation.valueOf(d.animation);
         } catch (Exception e) {
            animation = ShieldAnimation.NONE;
         }
         // Strips any alpha byte. For example, a stored 0xFFFF0000 becomes 0xFF0000.
         cooldownColor = d.cooldownColor & 0xFFFFFF;
         readyColor = d.readyColor & 0xFFFFFF;
         hueBlend = d.hueBlend;
         showOthers = d.showOthers;
         try {
            timerMode = ShieldTimerMode.valueOf(d.timerMode);
         } catch (Exception e) {
            timerMode = ShieldTimerMode.CROSSHAIR;
         }
      } catch (Exception e) {
         // On a corrupted config just reset to defaults.
         reset();
         // Any read or parse failure resets all settings and overwrites the file with defaults.
         save();
      }
   }

   public static void save() {
      Data d = new Data();
      d.enabled = enabled;
      d.opacityPercent = opacityPercent;
      d.padding = padding;
      d.animation = animation.name();
      d.cooldownColor = cooldownColor;
      d.readyColor = readyColor;
      d.hueBlend = hueBlend;
      d.showOthers = showOthers;
      d.timerMode = timerMode.name();
      // Write failures are ignored, and the settings remain active in memory only.
      try (Writer writer = Files.newBufferedWriter(path())) {
         GSON.toJson(d, writer);
      } catch (IOException ignored) {
      }
   }

   public static void reset() {
      enabled = true;
      opacityPercent = DEFAULT_OPACITY;
      padding = DEFAULT_PADDING;
      animation = ShieldAnimation.NONE;
      timerMode = ShieldTimerMode.CROSSHAIR;
      showOthers = true;
      resetColors();
   }

   /** Default colors (red/green) and hue blending; the other settings remain untouched. */
   public static void resetColors() {
      cooldownColor = DEFAULT_COOLDOWN_COLOR;
      readyColor = DEFAULT_READY_COLOR;
      hueBlend = true;
   }

   /** Reads one RGB color channel; 16/8/0 for R/G/B. */
   public static int channel(int rgb, int shift) {
      return rgb >> shift & 0xFF;
   }

   /** Sets one RGB color channel; 16/8/0 for R/G/B. */
   public static int setChannel(int rgb, int shift, int value) {
      value = Math.max(0, Math.min(255, value));
      // Clears the target byte, then inserts the clamped value. For example, 0x123456 with shift 8
      // and value 0xAB gives 0x12AB56.
      return rgb & ~(0xFF << shift) | value << shift;
   }

   /** Blends the colors based on the selected mode (HSB/RGB) at t 0..1. */
   public static int blend(int from, int to, float t) {
      // With hueBlend, red to green at t 0.5 blends hue 0 to 1/3 and gives 1/6, which is 0xFFFF00.
      // With RGB mixing the result is 0x808000.
      t = Math.max(0f, Math.min(1f, t));
      if (hueBlend) {
         float[] fromHsb = Color.RGBtoHSB(channel(from, 16), channel(from, 8), channel(from, 0), null);
         float[] toHsb = Color.RGBtoHSB(channel(to, 16), channel(to, 8), channel(to, 0), null);
         // If one of them is almost white/black (no color), the other's hue is taken (otherwise it could get a hue of 0).
         float h0 = fromHsb[1] < 0.01f ? toHsb[0] : fromHsb[0];
         float h1 = toHsb[1] < 0.01f ? fromHsb[0] : toHsb[0];
         float h = h0 + (h1 - h0) * t; // linear in hue, without wrapping around
         float s = fromHsb[1] + (toHsb[1] - fromHsb[1]) * t;
         float v = fromHsb[2] + (toHsb[2] - fromHsb[2]) * t;
         // HSBtoRGB sets the top byte to 0xFF, which is masked off to keep the result 24-bit.
         return Color.HSBtoRGB(h, s, v) & 0xFFFFFF;
      }
      int r = Math.round(channel(from, 16) + (channel(to, 16) - channel(from, 16)) * t);
      int g = Math.round(channel(from, 8) + (channel(to, 8) - channel(from, 8)) * t);
      int b = Math.round(channel(from, 0) + (channel(to, 0) - channel(from, 0)) * t);
      // Each channel stays within 0..255 because both inputs are and t is clamped.
      return r << 16 | g << 8 | b;
   }
}
