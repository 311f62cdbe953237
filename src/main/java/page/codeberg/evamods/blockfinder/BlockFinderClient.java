package page.codeberg.evamods.blockfinder;

import net.fabricmc.api.ClientModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import page.codeberg.evamods.blockfinder.config.JsonConfigHelper;
import page.codeberg.evamods.blockfinder.util.KeybindHandler;

/**
 * Client entry point; the config is loaded before the key mappings are registered.
 */
public class BlockFinderClient implements ClientModInitializer
{
   public static final String MOD_ID = "blockfinder";

   /**
    * Shares the mod id, with a client suffix, so log lines can be told apart.
    */
   public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID + "-client");

   @Override
   public void onInitializeClient()
   {
      JsonConfigHelper.init();
      KeybindHandler.init();
   }
}
