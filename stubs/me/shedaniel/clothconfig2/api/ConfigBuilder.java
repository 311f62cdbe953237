package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/** Replacement for Cloth Config's builder and its screen, one for all entries. */
public class ConfigBuilder {
   private final List<AbstractConfigListEntry<?>> entries = new ArrayList<>();
   private Component title;
   private Screen parent;
   private Runnable savingRunnable;

   public static ConfigBuilder create() {
      return new ConfigBuilder();
   }

   public ConfigBuilder setTitle(Component title) {
      this.title = title;
      return this;
   }

   public ConfigBuilder setParentScreen(Screen parent) {
      this.parent = parent;
      return this;
   }

   public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
      this.savingRunnable = savingRunnable;
      return this;
   }

   public ConfigBuilder setEditable(boolean editable) {
      return this;
   }

   /**
    * Each call makes a new category over the one shared entry list, so every category ends up on a
    * single screen. Cloth Config returns the existing category for a repeated name and shows each
    * category as its own tab.
    */
   public ConfigCategory getOrCreateCategory(Component name) {
      return new ConfigCategory(entries);
   }

   public ConfigEntryBuilder entryBuilder() {
      return new ConfigEntryBuilder();
   }

   public Screen build() {
      return new ConfigScreen();
   }

   public class ConfigScreen extends Screen {
      private ConfigScreen() {
         super(title);
      }

      public List<AbstractConfigListEntry<?>> getEntries() {
         return entries;
      }

      public boolean saveAll() {
         if (entries.stream().anyMatch(entry -> entry.getError().isPresent())) {
            return false;
         }
         entries.forEach(AbstractConfigListEntry::save);
         savingRunnable.run();
         return true;
      }

      @Override
      public void onClose() {
         Minecraft.getInstance().setScreen(parent);
      }
   }
}
