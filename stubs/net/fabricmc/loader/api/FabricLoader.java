package net.fabricmc.loader.api;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for Fabric Loader: reads each fabric.mod.json on the class path once. */
public class FabricLoader {
   private static final FabricLoader INSTANCE = new FabricLoader();
   private final List<Mod> mods = readAll("fabric.mod.json", Mod.class);

   private record Mod(String id, Map<String, List<String>> entrypoints) {
   }

   public static FabricLoader getInstance() {
      return INSTANCE;
   }

   /**
    * A path relative to the working directory; Fabric's is the config folder inside the game
    * directory.
    */
   public Path getConfigDir() {
      return Path.of("config");
   }

   public List<String> getModIds() {
      List<String> ids = new ArrayList<>(List.of("minecraft"));
      mods.forEach(mod -> ids.add(mod.id()));
      return ids;
   }

   /**
    * Returns a map with one instance per mod id, where a later entry of the same mod replaces an
    * earlier one. Fabric's getEntrypoints returns a list of all of them.
    */
   public <T> Map<String, T> getEntrypoints(String key, Class<T> type) {
      Map<String, T> entrypoints = new HashMap<>();
      for (Mod mod : mods) {
         for (String name : mod.entrypoints().getOrDefault(key, List.of())) {
            try {
               entrypoints.put(mod.id(), type.cast(Class.forName(name).getConstructor().newInstance()));
            } catch (ReflectiveOperationException e) {
               throw new IllegalStateException(e);
            }
         }
      }
      return entrypoints;
   }

   public static <T> List<T> readAll(String name, Class<T> type) {
      List<T> read = new ArrayList<>();
      try {
         for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources(name))) {
            try (var reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
               read.add(new Gson().fromJson(reader, type));
            }
         }
      } catch (IOException e) {
         throw new UncheckedIOException(e);
      }
      return read;
   }
}
