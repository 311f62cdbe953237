package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.phys.HitResult;

/** Stand-in for the game client. */
public class Minecraft {
   private static final Minecraft INSTANCE = new Minecraft();
   public HitResult hitResult;
   public ClientLevel level;
   public LocalPlayer player;
   public Screen screen;

   public static Minecraft getInstance() {
      return INSTANCE;
   }

   /**
    * Only stores the screen; the game also removes the old screen and initializes the new one.
    */
   public void setScreen(Screen screen) {
      this.screen = screen;
   }
}
