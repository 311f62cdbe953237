package net.minecraft.resources;

/** Stand-in for the game's namespaced identifier; the namespace is minecraft when none is given. */
public record Identifier(String namespace, String path) {
   public static Identifier parse(String id) {
      int colon = id.indexOf(':');
      return new Identifier(colon < 1 ? "minecraft" : id.substring(0, colon), id.substring(colon + 1));
   }

   /**
    * Never null, unlike the game.
    */
   public static Identifier tryParse(String id) {
      return parse(id);
   }

   public static Identifier tryBuild(String namespace, String path) {
      return new Identifier(namespace, path);
   }

   public String toLanguageKey() {
      return namespace + "." + path;
   }

   @Override
   public String toString() {
      return namespace + ":" + path;
   }
}
