package net.minecraft.client.main;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Stream;
import javax.imageio.ImageIO;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_357;
import net.minecraft.class_364;
import net.minecraft.class_437;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_746;
import net.minecraft.class_756;
import net.minecraft.class_811;
import net.minecraft.class_922;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/**
 * Stand-in for the game: loads the mods through the stand-in loader, sets up a client world with the local player
 * "you", another player "other" and a living entity "mob" that is no player, each holding a shield, and carries out
 * one action a line from standard input (see README.md), printing what it drew.
 */
public final class Main {
   private static final int WIDTH = 427;
   private static final int HEIGHT = 240;
   private static final int LIGHT = 0xF000F0;
   private static final class_756 ITEMS = new class_756();
   private static final class_922 MODELS = new class_922();
   private static class_310 client;
   private static class_1937 world;
   private static final Map<String, class_1309> ENTITIES = new LinkedHashMap<>();
   private static boolean thirdPerson;
   private static PrintWriter out;

   /**
    * The game's main parses launch options and runs the client loop; this one reads actions from
    * standard input until it ends.
    */
   public static void main(String[] args) throws IOException {
      start();
      BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
      for (String line; (line = in.readLine()) != null; ) {
         System.out.print(act(line));
         System.out.flush();
      }
   }

   /** Loads the mods on the first call; every call sets up a new world. */
   public static void start() {
      FabricLoader loader = FabricLoader.getInstance();
      if (client == null) {
         client = new class_310();
         loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
         loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
      }
      world = new class_1937(true);
      client.field_1724 = new class_746(world, "you");
      ENTITIES.clear();
      for (class_1309 e : List.of(client.field_1724, new class_1657(world, "other"), new class_1309(world, "mob"))) {
         ENTITIES.put(e.name, e);
      }
      client.method_1507(null);
      client.field_1690.field_1842 = false;
      thirdPerson = false;
   }

   /** Carries out one action and returns what it printed. */
   public static String act(String line) {
      StringWriter printed = new StringWriter();
      out = new PrintWriter(printed, true);
      String[] words = line.trim().split("\\s+", 2);
      String arg = words.length > 1 ? words[1] : "";
      try {
         switch (words[0]) {
            case "disable" -> disable(arg);
            case "tick" -> tick(Integer.parseInt(arg));
            case "f1" -> client.field_1690.field_1842 = !client.field_1690.field_1842;
            case "f5" -> thirdPerson = !thirdPerson;
            case "frame" -> frame(arg);
            case "menu" -> FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)
                  .forEach(api -> client.method_1507(api.getModConfigScreenFactory().create(client.field_1755)));
            case "click" -> {
               class_339 w = widget(arg);
               // Calls onClick at the widget's centre directly, skipping the game's mouseClicked
               // checks for active, visible and hit box, and its click sound.
               w.method_25348(w.x + w.width / 2.0, w.y + w.height / 2.0);
            }
            case "drag" -> {
               int cut = arg.lastIndexOf(' ');
               class_357 slider = (class_357) widget(arg.substring(0, cut));
               slider.method_25349(slider.x + slider.width * Double.parseDouble(arg.substring(cut + 1)), slider.y, 0, 0);
            }
            // Closes directly; on Escape the game first asks the screen's shouldCloseOnEsc.
            case "esc" -> screen().method_25419();
            case "datagen" -> datagen();
            case "" -> {
            }
            default -> out.println("unknown action: " + line);
         }
      } catch (RuntimeException | IOException e) {
         out.println("cannot " + line + ": " + e);
      }
      return printed.toString();
   }

   private static void disable(String name) {
      class_1309 entity = ENTITIES.get(name);
      if (entity == null) throw new IllegalArgumentException("no entity " + name);
      // The server sends the shield cooldown to the holder only; every client hears the status.
      if (entity == client.field_1724) client.field_1724.method_7357().method_7906(class_1802.field_8255, 100);
      entity.method_5711((byte) 30);
   }

   private static void tick(int n) {
      for (int i = 0; i < n; i++) {
         // A tick here only advances the clock and player cooldowns; no entity or world update
         // runs.
         world.time++;
         for (class_1309 e : ENTITIES.values()) {
            if (e instanceof class_1657 player) player.method_7357().method_7903();
         }
      }
      out.println("time " + world.time);
   }

   private static void frame(String file) throws IOException {
      float delta = client.method_1488();
      class_4587 matrices = new class_4587();
      Quads quads = new Quads();
      for (class_1309 e : ENTITIES.values()) {
         // Without third person the local shield goes straight to held, standing in for the game's
         // first-person held-item renderer.
         if (e == client.field_1724 && !thirdPerson) held(e, class_811.field_4322, matrices, quads);
         else MODELS.method_3936(e, 0f, delta, matrices, quads, LIGHT);
      }
      BufferedImage image = file.isEmpty() ? null : new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_ARGB);
      Graphics2D g2 = image == null ? null : image.createGraphics();
      class_332 g = new class_332(out, g2, WIDTH, HEIGHT);
      HudRenderCallback.EVENT.invoker().onHudRender(g, delta);
      if (client.field_1755 != null) client.field_1755.method_25394(g, -1, -1, delta);
      if (image != null) ImageIO.write(image, "png", new File(file));
   }

   /** Draws a held shield and prints the quads that were drawn over it. */
   public static void held(class_1309 holder, class_811 mode, class_4587 matrices, class_4597 buffers) {
      out.println("shield held by " + holder.name + " (" + mode.name + ")");
      ITEMS.method_3166(new class_1799(class_1802.field_8255), mode, matrices, buffers, LIGHT, 0);
      ((Quads) buffers).print();
   }

   private static class_437 screen() {
      if (client.field_1755 == null) throw new IllegalStateException("no screen is open");
      return client.field_1755;
   }

   private static class_339 widget(String text) {
      for (class_364 child : screen().field_22786) {
         if (child instanceof class_339 w && w.method_25369().getString().startsWith(text)) return w;
      }
      throw new IllegalArgumentException("no widget " + text);
   }

   private static void datagen() throws IOException {
      Path output = Path.of("generated");
      FabricDataGenerator generator = new FabricDataGenerator();
      FabricLoader.getInstance().getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class)
            .forEach(entrypoint -> entrypoint.onInitializeDataGenerator(generator));
      long files = 0;
      if (Files.exists(output)) {
         try (Stream<Path> all = Files.walk(output)) {
            files = all.filter(Files::isRegularFile).count();
         }
      }
      out.println("datagen: " + generator.packs.size() + " pack(s), " + files + " file(s) written");
   }

   /** Takes the quads drawn in one render call and groups them by colour, with their x/y extent. */
   private static final class Quads implements class_4597, class_4588 {
      private final Map<String, float[]> groups = new LinkedHashMap<>();
      private final Vector3f vertex = new Vector3f();
      private String colour;

      @Override
      public class_4588 getBuffer(class_1921 layer) {
         // Every layer gets this one consumer, where the game keeps a buffer per layer, so quads
         // of all layers land in the same groups.
         return this;
      }

      @Override
      public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
         matrix.transformPosition(x, y, z, vertex);
         return this;
      }

      @Override
      public class_4588 method_1336(int red, int green, int blue, int alpha) {
         colour = String.format("0x%02X%02X%02X alpha %d", red, green, blue, alpha);
         return this;
      }

      @Override
      public void method_1344() {
         // Nothing is drawn: a finished vertex only widens its colour's box and adds one to its
         // count, four per quad.
         float[] g = groups.computeIfAbsent(colour, c -> new float[] {1e9f, -1e9f, 1e9f, -1e9f, 0});
         g[0] = Math.min(g[0], vertex.x);
         g[1] = Math.max(g[1], vertex.x);
         g[2] = Math.min(g[2], vertex.y);
         g[3] = Math.max(g[3], vertex.y);
         g[4]++;
      }

      void print() {
         groups.forEach((c, g) -> out.printf(Locale.ROOT, "  %d quads %s: x %.4f..%.4f y %.4f..%.4f%n",
               (int) g[4] / 4, c, g[0], g[1], g[2], g[3]));
         groups.clear();
      }
   }
}
