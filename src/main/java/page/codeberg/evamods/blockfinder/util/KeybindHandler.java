/*
 * Registers three key mappings in a mod-specific category and, once per tick, turns their presses
 * into actions. These actions toggle the targeted block, toggle blocks held in either hand, or
 * open the config screen through Mod Menu. Registration happens in the static initializer, so it
 * depends on init() loading the class during client setup.
 */
package page.codeberg.evamods.blockfinder.util;

import com.mojang.blaze3d.platform.InputConstants;
import com.terraformersmc.modmenu.ModMenu;

import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;

import page.codeberg.evamods.blockfinder.BlockFinderClient;

public class KeybindHandler {
   private static final Minecraft client = Minecraft.getInstance();

   public static final KeyMapping PING;

   public static final KeyMapping MENU;

   public static final KeyMapping HAND_PING;

   private static final KeyMapping.Category CATEGORY = KeyMapping.Category.register(
         Identifier.tryBuild(BlockFinderClient.MOD_ID, "keys"));

   static
   {
      PING = KeyMappingHelper.registerKeyMapping(new KeyMapping("key.blockfinder.toggle_looking_at",
            InputConstants.KEY_PERIOD, CATEGORY));
      // MENU has no default key and does nothing until the user binds one.
      MENU = KeyMappingHelper.registerKeyMapping(new KeyMapping("key.blockfinder.menu",
            InputConstants.UNKNOWN.getValue(), CATEGORY));
      HAND_PING = KeyMappingHelper.registerKeyMapping(new KeyMapping("key.blockfinder.toggle_hand",
            InputConstants.KEY_COMMA, CATEGORY));
   }

   // Called to force class loading so the key mappings get registered
   public static void init()
   {
   }

   public static void handle()
   {
      // The two toggles are exclusive within a tick: when both are pressed, only PING is consumed
      // and the HAND_PING click stays queued for the next tick.
      if (PING.consumeClick()) {
         Pinger.toggleLookingAt();
      } else if (HAND_PING.consumeClick()) {
         Pinger.toggleHolding();
      }
      if (MENU.consumeClick())
      {
         // The current screen becomes the parent, so closing the config returns to it.
         client.setScreen(ModMenu.getConfigScreen(BlockFinderClient.MOD_ID, client.screen));
      }
   }
}
