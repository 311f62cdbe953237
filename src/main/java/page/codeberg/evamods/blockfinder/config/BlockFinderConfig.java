/*
 * Holds the scan ranges, the outline color and the list of selected block names in a lazily
 * created singleton. Next to it sits a static set of resolved Block objects that the scanner
 * filters against. Names in the list may be translated display names or registry ids.
 * setCheckables resolves each name and rebuilds both the set and the list, while toggleCheckable
 * flips one block at a time. displayNames maps translated names to ids, and ErrorSupplier
 * validates list cells against that map.
 */
package page.codeberg.evamods.blockfinder.config;

import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;

public class BlockFinderConfig
{
   private int verticalRange = 8;

   private int horizontalRange = 16;

   /**
    * Names as the user wrote them, either display names or ids; the resolved Block objects are
    * kept separately in checkables.
    */
   private final List<String> blocks = new ArrayList<>();
   private int color;

   public BlockFinderConfig()
   {
      blocks.add("minecraft:stone");
      color = 0xFFFFFFFF;
   }

   /**
    * Static, not per instance, so updateConfigs does not copy it; it is filled only through
    * setCheckables and toggleCheckable.
    */
   private static final Set<Block> checkables = new HashSet<>();

   private static BlockFinderConfig INSTANCE;

   public static BlockFinderConfig getInstance() {
      if (INSTANCE == null) {
         INSTANCE = new BlockFinderConfig();
      }
      return INSTANCE;
   }

   /**
    * Copies the ranges and color from another config object. Blocks are not copied directly but
    * re-resolved through setCheckables, which writes into the singleton's list.
    */
   public void updateConfigs(BlockFinderConfig config)
   {
      this.horizontalRange = config.horizontalRange;
      this.verticalRange = config.verticalRange;
      this.color = config.color;
      // The name map is rebuilt from the current translations, so display names resolve according
      // to the language in use at this moment.
      setCheckables(displayNames(), config.blocks);
   }

   static void setCheckables(Map<String, Identifier> displayNames, List<String> names)
   {
      checkables.clear();
      blocks().clear();
      // Removing and then re-adding each name keeps one copy per name, ordered by its last
      // occurrence: ["a", "b", "a"] becomes ["b", "a"].
      for (String name : names) {
         Identifier key;
         // Display names take priority; any other text is treated as a registry id such as
         // minecraft:stone.
         if (displayNames.containsKey(name)) {
            key = displayNames.get(name);
         } else {
            key = Identifier.tryParse(name);
         }
         checkables.add(BuiltInRegistries.BLOCK.getValue(key));
         blocks().remove(name);
         blocks().add(name);
      }
   }

   public static boolean check(Block block)
   {
      return checkables.contains(block);
   }

   static List<String> blocks()
   {
      return BlockFinderConfig.getInstance().blocks;
   }

   public static int getHRange()
   {
      return BlockFinderConfig.getInstance().horizontalRange;
   }

   static void setHRange(int range)
   {
      BlockFinderConfig.getInstance().horizontalRange = range;
   }

   public static int getVRange()
   {
      return BlockFinderConfig.getInstance().verticalRange;
   }

   static void setVRange(int range)
   {
      BlockFinderConfig.getInstance().verticalRange = range;
   }

   public static int getColor()
   {
      return BlockFinderConfig.getInstance().color;
   }

   static void setColor(int color)
   {
      BlockFinderConfig.getInstance().color = color;
   }

   /**
    * Removal drops both the display-name form and the id form, since either may be in the list;
    * adding always stores the display name.
    */
   public static void toggleCheckable(Block block)
   {
      if (checkables.contains(block)) {
         checkables.remove(block);
         BlockFinderConfig.getInstance().blocks.remove(block.getName().getString());
         BlockFinderConfig.getInstance().blocks.remove(BuiltInRegistries.BLOCK.getKey(block).toString());
      } else {
         checkables.add(block);
         BlockFinderConfig.getInstance().blocks.add(block.getName().getString());
      }
   }

   /**
    * Maps each registered block's translated name to its id. When names repeat, the first block
    * keeps the plain name and later ones get a counter. Because put returns the previous count, a
    * second block named "Lamp" becomes "Lamp0" and a third becomes "Lamp1".
    */
   static ImmutableMap<String, Identifier> displayNames() {
      ImmutableMap.Builder<String, Identifier> builder = ImmutableMap.builder();
      Map<String, Integer> noDupes = new HashMap<>();
      for (Identifier key : BuiltInRegistries.BLOCK.keySet()) {
         var value = Component.translatable("block." + key.toLanguageKey()).getString();
         if (!noDupes.containsKey(value)) {
            noDupes.put(value, 0);
            builder.put(value, key);
            continue;
         }
         builder.put(value + noDupes.put(value, noDupes.get(value) + 1), key);
      }
      // buildKeepingLast tolerates a suffixed name that collides with another block's real name;
      // the later entry wins instead of the build throwing.
      return builder.buildKeepingLast();
   }

   /**
    * Returns an error message for an invalid list cell, or empty when the cell is accepted. The
    * checks run in the order of the codes below, so each cell reports only its first failure.
    */
   record ErrorSupplier(Map<String, Identifier> displayNames) implements Function<String, Optional<Component>> {
      /** 0: uppercase letters
       * 1: more than one colon
       * 2: invalid characters without a namespace
       * 3: invalid characters in namespace or path
       * 4: not a registered block
       */
      @Override
      public Optional<Component> apply(String initial)
      {
         // A known display name is accepted as is, even with capitals or spaces, but only if it
         // contains no colon.
         if (!initial.contains(":") && displayNames.containsKey(initial)) {
            return Optional.empty();
         }
         var entry = initial.toLowerCase();
         if (!entry.equals(initial)) {
            return Optional.of(Component.translatable("config.blockfinder.error.0"));
         }
         if (entry.indexOf(':') != entry.lastIndexOf(':')) {
            return Optional.of(Component.translatable("config.blockfinder.error.1"));
         }
         // Strips the namespace and any disallowed path characters. If the result still equals the
         // whole entry, the entry had no colon and only valid characters: "stone" passes straight
         // on and parses as minecraft:stone.
         var name = entry.substring(entry.indexOf(':') + 1).replaceAll("[^a-z0-9/._-]", "");
         if (!entry.equals(name)) {
            if (entry.indexOf(':') == -1) {
               return Optional.of(Component.translatable("config.blockfinder.error.2"));
            }
            var namespace = entry.substring(0, entry.indexOf(':')).replaceAll("[^a-z0-9._-]", "");
            if (!entry.equals(namespace + ":" + name)) {
               return Optional.of(Component.translatable("config.blockfinder.error.3"));
            }
         }
         // At this point the characters have been checked, so the entry is parsed and looked up in
         // the block registry.
         Identifier key = Identifier.parse(entry);
         if (!BuiltInRegistries.BLOCK.keySet().contains(key)) {
            return Optional.of(Component.translatable("config.blockfinder.error.4"));
         }
         return Optional.empty();
      }
   }
}
