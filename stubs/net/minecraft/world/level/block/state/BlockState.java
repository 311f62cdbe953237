package net.minecraft.world.level.block.state;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;

/** Stand-in for the game's block state: its block alone. */
public record BlockState(Block getBlock) {
   public boolean isAir() {
      return getBlock == BuiltInRegistries.BLOCK.getValue(null);
   }
}
