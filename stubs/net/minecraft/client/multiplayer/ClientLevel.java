package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** Stand-in for the client's level: the blocks that were set, air everywhere else. */
public class ClientLevel {
   private final Map<BlockPos, Block> blocks = new HashMap<>();

   public BlockState getBlockState(BlockPos pos) {
      return new BlockState(blocks.getOrDefault(pos, BuiltInRegistries.BLOCK.getValue(null)));
   }

   public void setBlock(BlockPos pos, Block block) {
      blocks.put(pos, block);
   }
}
