package com.terraformersmc.modmenu.api;

/** Replacement for Mod Menu's entrypoint, the modmenu entry of a fabric.mod.json. */
public interface ModMenuApi {
   ConfigScreenFactory<?> getModConfigScreenFactory();
}
