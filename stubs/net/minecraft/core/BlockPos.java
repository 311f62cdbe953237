package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's block position, immutable. */
public record BlockPos(int getX, int getY, int getZ) {
   public BlockPos immutable() {
      return this;
   }

   /** The whole box, as in the game, but not nearest first. */
   public static Iterable<BlockPos> withinManhattan(BlockPos center, int reachX, int reachY, int reachZ) {
      List<BlockPos> box = new ArrayList<>();
      for (int x = -reachX; x <= reachX; x++) {
         for (int y = -reachY; y <= reachY; y++) {
            for (int z = -reachZ; z <= reachZ; z++) {
               box.add(new BlockPos(center.getX + x, center.getY + y, center.getZ + z));
            }
         }
      }
      return box;
   }
}
