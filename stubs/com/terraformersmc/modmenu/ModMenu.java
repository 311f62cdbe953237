package com.terraformersmc.modmenu;

import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.screens.Screen;

/** Replacement for Mod Menu: opens a mod's config screen through its modmenu entrypoint. */
public class ModMenu {
   public static Screen getConfigScreen(String modid, Screen menuScreen) {
      return FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(modid)
            .getModConfigScreenFactory().create(menuScreen);
   }
}
