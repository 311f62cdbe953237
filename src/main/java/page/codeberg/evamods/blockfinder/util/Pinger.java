/*
 * Scans blocks around the player whenever the player moves to a new block position, keeping each
 * non-air position grouped by its block type. Rendering asks poss() only for positions whose block
 * is currently selected, so toggling a block changes highlights without a rescan. The toggle
 * methods find the block under the crosshair or the blocks held in hand and flip them in
 * BlockFinderConfig.
 */
package page.codeberg.evamods.blockfinder.util;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;

import page.codeberg.evamods.blockfinder.config.BlockFinderConfig;

public class Pinger
{
   /**
    * A position stays under the block seen when it was first scanned; stored positions are not
    * re-read, so a block replaced in place keeps its old key.
    */
   private static final Multimap<Block, BlockPos> LOCAL_BLOCKS = HashMultimap.create();

   private static BlockPos center = null;

   /**
    * Set on each tick whose block position differs from the last scan, and cleared by isChanged.
    */
   private static boolean changed = false;

   public static void toggleLookingAt()
   {
      Minecraft minecraft = Minecraft.getInstance();
      if (minecraft.hitResult instanceof BlockHitResult bhit) {
         BlockFinderConfig.toggleCheckable(minecraft.level.getBlockState(bhit.getBlockPos()).getBlock());
      }
   }

   public static void toggleHolding()
   {
      Minecraft minecraft = Minecraft.getInstance();
      for (InteractionHand hand : InteractionHand.values()) {
         ItemStack handStack = minecraft.player.getItemInHand(hand);
         if (!handStack.isEmpty() && handStack.getItem() instanceof BlockItem blit) {
            BlockFinderConfig.toggleCheckable(blit.getBlock());
         }
      }
   }

   public static void tick(Minecraft minecraft)
   {
      if (minecraft.player == null) {
         return;
      }
      // Standing still costs no scan; the first tick always scans because center starts null.
      if (minecraft.player.blockPosition().equals(center)) {
         return;
      }
      changed = true;
      ClientLevel level = minecraft.level;
      if (level == null) {
         return;
      }

      center = minecraft.player.blockPosition();

      int radius = BlockFinderConfig.getHRange();
      int vertical = BlockFinderConfig.getVRange();

      // values() is a live view, so the removeAll below deletes entries from LOCAL_BLOCKS itself.
      // removePos starts with every stored position, and each one still present and non-air in
      // range is taken out, leaving only those to drop.
      Collection<BlockPos> currentPoss = LOCAL_BLOCKS.values();
      Set<BlockPos> removePos = new HashSet<>(currentPoss);

      // Covers x and z within radius and y within min(radius, vertical); with radius 16 and
      // vertical 8, y spans only plus or minus 8. The dist check then trims the box to a sphere.
      for (BlockPos blockPos : BlockPos.withinManhattan(
            center,
            radius,
            Math.min(radius, vertical),
            radius
      ))
      {
         // dist rounds up, so a distance of 15.2 counts as 16 and is kept for radius 16, while
         // 16.1 becomes 17 and is skipped. A position that turned to air skips this and stays in
         // removePos, so it is dropped.
         if (dist(center, blockPos) > radius
               || level.getBlockState(blockPos).isAir()
         )
         {
            continue;
         } else if (currentPoss.contains(blockPos)) {
            // immutable() is needed because withinManhattan reuses one mutable position for every
            // step.
            removePos.remove(blockPos.immutable());
            continue;
         }
         LOCAL_BLOCKS.put(level.getBlockState(blockPos).getBlock(), blockPos.immutable());
      }

      // Drop positions that are no longer within range
      currentPoss.removeAll(removePos);
   }


   private static double dist(BlockPos pos1, BlockPos pos2) {
      int x = pos1.getX() - pos2.getX();
      int y = pos1.getY() - pos2.getY();
      int z = pos1.getZ() - pos2.getZ();

      return Math.ceil(Math.sqrt(x * x + y * y + z * z));
   }


   /**
    * Collects, into a new set on each call, all positions under every block type that
    * BlockFinderConfig.check accepts.
    */
   public static Set<BlockPos> poss()
   {
      Set<BlockPos> positions = new HashSet<>();
      for (Block block : LOCAL_BLOCKS.keySet()) {
         if (BlockFinderConfig.check(block)) {
            positions.addAll(LOCAL_BLOCKS.get(block));
         }
      }
      return positions;
   }

   /**
    * Reports a pending change once and resets the flag; the final return only ever yields false.
    */
   public static boolean isChanged()
   {
      if (changed) {
         changed = false;
         return true;
      }
      return changed;
   }
}
