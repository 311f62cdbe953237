package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

/** Stand-in for the game's box: the one block it covers. */
public record AABB(BlockPos pos) {
}
