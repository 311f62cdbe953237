package net.minecraft.resources;

import java.util.Objects;

/** Stand-in for the game's namespaced identifier; the namespace is minecraft when none is given. */
public record Identifier(String namespace, String path) {
   public static Identifier parse(String id) {
      return Objects.requireNonNull(tryParse(id), "invalid identifier");
   }

   public static Identifier tryParse(String id) {
      int colon = id.indexOf(':');
      return colon < 0 ? tryBuild("minecraft", id) : tryBuild(id.substring(0, colon), id.substring(colon + 1));
   }

   public static Identifier tryBuild(String namespace, String path) {
      return namespace.matches("[a-z0-9_.-]*") && path.matches("[a-z0-9_./-]*") ? new Identifier(namespace, path) : null;
   }

   public String toLanguageKey() {
      return namespace + "." + path;
   }

   @Override
   public String toString() {
      return namespace + ":" + path;
   }
}
