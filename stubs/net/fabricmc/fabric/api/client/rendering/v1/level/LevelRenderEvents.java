package net.fabricmc.fabric.api.client.rendering.v1.level;

import net.fabricmc.fabric.api.event.Event;

/** Stand-in for Fabric's level render event that comes before the gizmos are drawn. */
public class LevelRenderEvents {
   public static final Event<BeforeGizmos> BEFORE_GIZMOS = new Event<>();

   public interface BeforeGizmos {
      void beforeGizmos(LevelRenderContext context);
   }

   public interface LevelRenderContext {
   }
}
