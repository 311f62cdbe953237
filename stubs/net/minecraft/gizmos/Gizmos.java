package net.minecraft.gizmos;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.phys.AABB;

/** Stand-in for the renderer's gizmos: records what a frame draws. */
public class Gizmos {
   public static final List<String> DRAWN = new ArrayList<>();

   public static void cuboid(AABB box, GizmoStyle style) {
      DRAWN.add(String.format("box at %d %d %d #%08X", box.pos().getX(), box.pos().getY(), box.pos().getZ(), style.color()));
   }
}
