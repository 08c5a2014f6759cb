package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.impl.StandInLoader;

/**
 * Stand-in for the game's MutableText: a translation key or a literal, then appended texts. Keys resolve through
 * assets/NAMESPACE/lang/en_us.json of the game and of each mod on the class path; an unknown key shows as itself.
 */
public class class_5250 implements class_2561 {
   private static Map<String, String> lang;
   private final String key;
   private final String literal;
   private final List<class_2561> siblings = new ArrayList<>();

   class_5250(String key, String literal) {
      this.key = key;
      this.literal = literal;
   }

   public class_5250 method_27693(String text) {
      return method_10852(new class_5250(null, text));
   }

   public class_5250 method_10852(class_2561 text) {
      siblings.add(text);
      return this;
   }

   @Override
   public class_5250 method_27661() {
      class_5250 copy = new class_5250(key, literal);
      copy.siblings.addAll(siblings);
      return copy;
   }

   @Override
   public String getString() {
      // The game's getString fills %s placeholders from translation arguments; texts here carry
      // none, so a translation appears as written.
      StringBuilder s = new StringBuilder(key == null ? literal : translate(key));
      siblings.forEach(t -> s.append(t.getString()));
      return s.toString();
   }

   private static synchronized String translate(String key) {
      if (lang == null) {
         lang = new HashMap<>();
         List<String> namespaces = new ArrayList<>(List.of("minecraft"));
         StandInLoader.mods().forEach(mod -> namespaces.add(mod.get("id").getAsString()));
         try {
            for (String ns : namespaces) {
               for (URL url : Collections.list(ClassLoader.getSystemResources("assets/" + ns + "/lang/en_us.json"))) {
                  try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                     new Gson().fromJson(r, JsonObject.class).entrySet().forEach(e -> lang.put(e.getKey(), e.getValue().getAsString()));
                  }
               }
            }
         } catch (IOException e) {
            throw new UncheckedIOException(e);
         }
      }
      return lang.getOrDefault(key, key);
   }
}
