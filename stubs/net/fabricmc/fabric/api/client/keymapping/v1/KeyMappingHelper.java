package net.fabricmc.fabric.api.client.keymapping.v1;

import net.minecraft.client.KeyMapping;

/** Stand-in for Fabric's key mapping registration. */
public class KeyMappingHelper {
   public static KeyMapping registerKeyMapping(KeyMapping keyMapping) {
      KeyMapping.ALL.put(keyMapping.getName(), keyMapping);
      return keyMapping;
   }
}
