package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

/** Stand-in for the game's screen: a title, and what closing it does. */
public abstract class Screen {
   private final Component title;

   protected Screen(Component title) {
      this.title = title;
   }

   public Component getTitle() {
      return title;
   }

   public abstract void onClose();
}
