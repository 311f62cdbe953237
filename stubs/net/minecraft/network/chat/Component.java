package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

/** Stand-in for the game's text: a key translated by the game's and each mod's en_us.json. */
public record Component(String key) {
   private static Map<String, String> language;

   public static Component translatable(String key) {
      return new Component(key);
   }

   public String getString() {
      if (language == null) {
         language = new HashMap<>();
         for (String namespace : FabricLoader.getInstance().getModIds()) {
            FabricLoader.readAll("assets/" + namespace + "/lang/en_us.json", Map.class).forEach(language::putAll);
         }
      }
      return language.getOrDefault(key, key);
   }
}
