package net.minecraft.core.registries;

import com.google.common.collect.ImmutableBiMap;

import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

/** Stand-in for the game's registries: a few blocks, the first, air, standing for any unknown key. */
public class BuiltInRegistries {
   /**
    * Only these six blocks are registered, so any other block id resolves to air here, whereas the
    * game registers every block.
    */
   public static final DefaultedRegistry<Block> BLOCK = new DefaultedRegistry<>(
         Stream.of("air", "stone", "dirt", "diamond_ore", "torch", "wall_torch")
               .collect(ImmutableBiMap.toImmutableBiMap(Identifier::parse, name -> new Block())));

   public record DefaultedRegistry<T>(ImmutableBiMap<Identifier, T> entries) {
      public Set<Identifier> keySet() {
         return entries.keySet();
      }

      public T getValue(Identifier key) {
         return entries.getOrDefault(key, entries.values().asList().get(0));
      }

      public Identifier getKey(T value) {
         return entries.inverse().get(value);
      }
   }
}
