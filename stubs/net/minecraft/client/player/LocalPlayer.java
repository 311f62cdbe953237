package net.minecraft.client.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

/** Stand-in for the client's player: where it stands and what it holds in each hand. */
public class LocalPlayer {
   public final ItemStack[] hands = {new ItemStack(null), new ItemStack(null)};
   public BlockPos position = new BlockPos(0, 0, 0);

   public BlockPos blockPosition() {
      return position;
   }

   public ItemStack getItemInHand(InteractionHand hand) {
      return hands[hand.ordinal()];
   }
}
