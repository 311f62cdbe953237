package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;

/** Stand-in for Fabric's client tick event. */
public class ClientTickEvents {
   /**
    * Fires only when the launcher runs a tick command, not at the end of every client tick as in
    * Fabric.
    */
   public static final Event<EndTick> END_CLIENT_TICK = new Event<>();

   public interface EndTick {
      void onEndTick(Minecraft client);
   }
}
