package net.fabricmc.fabric.api.client.keymapping.v1;

import net.minecraft.client.KeyMapping;

/** Stand-in for Fabric's key mapping registration, which KeyMapping does itself. */
public class KeyMappingHelper {
   public static KeyMapping registerKeyMapping(KeyMapping keyMapping) {
      return keyMapping;
   }
}
