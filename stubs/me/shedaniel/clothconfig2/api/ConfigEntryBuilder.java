package me.shedaniel.clothconfig2.api;

import java.util.List;

import net.minecraft.network.chat.Component;

/** Replacement for Cloth Config's entry builder: a color is edited as #AARRGGBB, a list's cells joined by commas. */
public class ConfigEntryBuilder {
   public AbstractConfigListEntry<Integer> startIntField(Component fieldName, int value) {
      return new AbstractConfigListEntry<>(fieldName, String.valueOf(value), Integer::parseInt);
   }

   public AbstractConfigListEntry<Integer> startAlphaColorField(Component fieldName, int value) {
      return new AbstractConfigListEntry<>(fieldName, String.format("#%08X", value),
            text -> Integer.parseUnsignedInt(text.replaceFirst("^#", ""), 16));
   }

   public AbstractConfigListEntry<List<String>> startStrList(Component fieldName, List<String> value) {
      return new AbstractConfigListEntry<>(fieldName, String.join(", ", value),
            text -> text.isBlank() ? List.of() : List.of(text.trim().split("\\s*,\\s*")));
   }
}
