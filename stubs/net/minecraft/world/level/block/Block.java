package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;

/** Stand-in for the game's block: named after its registry key. */
public class Block {
   public Component getName() {
      return Component.translatable("block." + BuiltInRegistries.BLOCK.getKey(this).toLanguageKey());
   }
}
