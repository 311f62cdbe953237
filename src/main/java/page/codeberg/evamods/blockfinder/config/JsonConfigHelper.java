/*
 * Keeps the mod's settings in a pretty-printed JSON file in the loader's config directory, shared
 * through BlockFinderConfig.getInstance(). init reads the file with Gson when it exists and hands
 * the result, or new defaults, to updateConfigs. writeToConfig serializes the shared instance back
 * to the same path.
 */
package page.codeberg.evamods.blockfinder.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import page.codeberg.evamods.blockfinder.BlockFinderClient;

/**
 * Reads and writes the shared config in the loader's config directory.
 */
public class JsonConfigHelper
{
   private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

   private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve(BlockFinderClient.MOD_ID + ".json");

   /**
    * A missing file is written with the defaults; an unreadable one is logged. Both give the defaults.
    */
   public static void init()
   {
      BlockFinderConfig config = null;
      if (Files.exists(PATH)) {
         try (Reader reader = Files.newBufferedReader(PATH)) {
            // Gson returns null for an empty file, and that null falls through to the defaults
            // just as a failed read does.
            config = GSON.fromJson(reader, BlockFinderConfig.class);
         } catch (IOException | JsonParseException e) {
            BlockFinderClient.LOGGER.error("Cannot read {}, using the defaults", PATH, e);
         }
      }
      BlockFinderConfig.getInstance().updateConfigs(config == null ? new BlockFinderConfig() : config);
      // Checked again after loading, so a file that exists but could not be parsed is left as it
      // is rather than overwritten with the defaults.
      if (Files.notExists(PATH)) {
         writeToConfig();
      }
   }

   public static void writeToConfig()
   {
      try {
         // Creates the config directory first, because writeString fails when the parent directory
         // is missing.
         Files.createDirectories(PATH.getParent());
         Files.writeString(PATH, GSON.toJson(BlockFinderConfig.getInstance()));
      } catch (IOException e) {
         BlockFinderClient.LOGGER.error("Cannot write {}", PATH, e);
      }
   }
}
