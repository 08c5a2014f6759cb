/*
 * Finds mods only as fabric.mod.json resources on the system class path and applies their mixins
 * through a Java agent, and only to classes named under net/minecraft/. Fabric Loader instead
 * loads the game through its own class loader.
 */
package net.fabricmc.loader.impl;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Stand-in for Fabric Loader: reads each fabric.mod.json on the class path and makes its entrypoints. As a Java
 * agent it starts Mixin and applies the mixin configs the mods list to the game's classes as they load.
 */
public final class StandInLoader implements FabricLoader, ClassFileTransformer {
   public static final StandInLoader INSTANCE = new StandInLoader();
   static IMixinTransformer transformer;

   public static void premain(String args, Instrumentation instrumentation) {
      MixinBootstrap.init();
      MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
      for (JsonObject mod : mods()) {
         JsonArray configs = mod.getAsJsonArray("mixins");
         if (configs != null) configs.forEach(config -> Mixins.addConfiguration(config.getAsString()));
      }
      StandInMixinService.phases.accept(MixinEnvironment.Phase.DEFAULT);
      instrumentation.addTransformer(INSTANCE);
   }

   public static List<JsonObject> mods() {
      List<JsonObject> mods = new ArrayList<>();
      try {
         for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
            try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
               mods.add(JsonParser.parseReader(r).getAsJsonObject());
            }
         }
      } catch (IOException e) {
         throw new UncheckedIOException(e);
      }
      return mods;
   }

   @Override
   public Path getConfigDir() {
      try {
         return Files.createDirectories(Path.of("config"));
      } catch (IOException e) {
         throw new UncheckedIOException(e);
      }
   }

   @Override
   public <T> List<T> getEntrypoints(String key, Class<T> type) {
      List<T> entrypoints = new ArrayList<>();
      for (JsonObject mod : mods()) {
         JsonObject all = mod.getAsJsonObject("entrypoints");
         JsonArray names = all == null ? null : all.getAsJsonArray(key);
         if (names == null) continue;
         for (JsonElement name : names) {
            try {
               // Each entry is taken as a plain class name built by its no-argument constructor;
               // Fabric Loader also accepts objects with an adapter and a value, and Class::member
               // references.
               entrypoints.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
            } catch (ReflectiveOperationException e) {
               throw new IllegalStateException("entrypoint " + name, e);
            }
         }
      }
      return entrypoints;
   }

   @Override
   public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
      if (name == null || !name.startsWith("net/minecraft/")) return null;
      try {
         String dotted = name.replace('/', '.');
         return transformer.transformClassBytes(dotted, dotted, bytes);
      } catch (Throwable t) {
         // The JVM drops what a transformer throws, so say it and stop.
         t.printStackTrace(new PrintStream(new FileOutputStream(FileDescriptor.err), true));
         Runtime.getRuntime().halt(1);
         return null;
      }
   }
}
