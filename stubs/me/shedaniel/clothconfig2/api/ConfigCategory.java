package me.shedaniel.clothconfig2.api;

import java.util.List;

/** Replacement for Cloth Config's category: its entries go to the screen. */
public record ConfigCategory(List<AbstractConfigListEntry<?>> entries) {
   public ConfigCategory addEntry(AbstractConfigListEntry<?> entry) {
      entries.add(entry);
      return this;
   }
}
