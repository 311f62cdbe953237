package net.minecraft.gizmos;

/** Stand-in for how a gizmo is drawn: an outline in one color. */
public record GizmoStyle(int color) {
   public static GizmoStyle stroke(int color) {
      return new GizmoStyle(color);
   }
}
