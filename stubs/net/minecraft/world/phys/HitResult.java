package net.minecraft.world.phys;

/** Stand-in for what the player aims at. */
public abstract class HitResult {
}
