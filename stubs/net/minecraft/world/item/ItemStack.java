package net.minecraft.world.item;

/** Stand-in for the game's item stack: one item, or none. */
public record ItemStack(Item getItem) {
   public boolean isEmpty() {
      return getItem == null;
   }
}
