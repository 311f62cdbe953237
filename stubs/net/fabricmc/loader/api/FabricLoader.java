package net.fabricmc.loader.api;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Stand-in for Fabric Loader: reads each fabric.mod.json on the class path once. */
public class FabricLoader {
   private static final FabricLoader INSTANCE = new FabricLoader();
   private final Map<String, Mod> mods = new LinkedHashMap<>(Map.of("minecraft", new Mod("minecraft", Map.of())));

   private record Mod(String id, Map<String, List<String>> entrypoints) {
   }

   private FabricLoader() {
      readAll("fabric.mod.json", Mod.class).forEach(mod -> mods.put(mod.id(), mod));
   }

   public static FabricLoader getInstance() {
      return INSTANCE;
   }

   public Path getConfigDir() {
      return Path.of("config");
   }

   public Set<String> getModIds() {
      return mods.keySet();
   }

   /** A new instance of each class named under that key, by mod id. */
   public <T> Map<String, T> getEntrypoints(String key, Class<T> type) {
      Map<String, T> entrypoints = new LinkedHashMap<>();
      for (Mod mod : mods.values()) {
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
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
               read.add(new Gson().fromJson(reader, type));
            }
         }
      } catch (IOException e) {
         throw new UncheckedIOException(e);
      }
      return read;
   }
}
