package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.impl.StandInLoader;

/** Stand-in for Fabric Loader's API. */
public interface FabricLoader {
   static FabricLoader getInstance() {
      return StandInLoader.INSTANCE;
   }

   /** config/ under the working directory, created if missing. */
   Path getConfigDir();

   /** One new instance for each class that a mod's fabric.mod.json lists under the key. */
   <T> List<T> getEntrypoints(String key, Class<T> type);
}
