package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Fabric's event: the host calls each registered handler in turn. */
public class Event<T> {
   private final List<T> handlers = new ArrayList<>();

   public void register(T handler) {
      handlers.add(handler);
   }

   public List<T> handlers() {
      return handlers;
   }
}
