package net.minecraft.client;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

/** Stand-in for the game's key mapping: a named key and its clicks not yet consumed. */
public class KeyMapping {
   public static final Map<String, KeyMapping> ALL = new LinkedHashMap<>();
   private int clickCount;

   /**
    * The key and category are ignored.
    */
   public KeyMapping(String name, int key, Category category) {
      ALL.put(name, this);
   }

   public void click() {
      clickCount++;
   }

   public boolean consumeClick() {
      if (clickCount == 0) {
         return false;
      }
      clickCount--;
      return true;
   }

   public record Category(Identifier id) {
      public static Category register(Identifier id) {
         return new Category(id);
      }
   }
}
