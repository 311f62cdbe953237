/*
 * Drives the mod end to end through the stub launcher: launch loads it once, then each test sends
 * commands through Main.run and checks the block list, the ranges, the config screen, the drawn
 * boxes or the Pinger scan. Only the settings are reset before each test. The level, the player,
 * unconsumed key clicks, the open screen and the config file carry over between tests, and the
 * tests place their blocks at separate coordinates.
 */
package page.codeberg.evamods.blockfinder.config;

import static org.junit.jupiter.api.Assertions.*;
import static page.codeberg.evamods.blockfinder.config.BlockFinderConfig.*;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import page.codeberg.evamods.blockfinder.util.Pinger;

/** Runs the mod through the launcher in stubs/. */
class BlockFinderTest
{
   /**
    * Relative to the working directory, since the stub loader's config directory is a plain
    * relative config path.
    */
   private static final Path FILE = Path.of("config/blockfinder.json");

   private static boolean written;

   @BeforeAll
   static void launch() throws Exception
   {
      Files.deleteIfExists(FILE);
      // An empty stdin makes the command loop in Main.main end at once, so this call returns after
      // the mod has initialized.
      System.setIn(InputStream.nullInputStream());
      Main.main(null);
      // Recorded here because configFile later deletes and rewrites the file, so start could not
      // check it afterwards.
      written = Files.exists(FILE);
   }

   @BeforeEach
   void defaults()
   {
      // Resets the shared settings so that values set by one test do not reach the next one.
      getInstance().updateConfigs(new BlockFinderConfig());
   }

   /**
    * Returns only the last command's output, or null when given no lines.
    */
   private static String run(String... lines)
   {
      String printed = null;
      for (String line : lines) {
         printed = Main.run(line);
      }
      return printed;
   }

   @Test
   void start()
   {
      assertTrue(written);
      assertEquals(3, KeyMapping.ALL.size());
   }

   @Test
   void configFile() throws Exception
   {
      // Round trip: the list and a vertical range of 3 are written, the settings are reset to the
      // defaults (range 8), and init reads 3 back.
      setCheckables(displayNames(), List.of("Dirt", "minecraft:torch"));
      setVRange(3);
      JsonConfigHelper.writeToConfig();
      defaults();
      JsonConfigHelper.init();
      assertEquals("[Dirt, minecraft:torch]", "" + blocks());
      assertEquals(3, getVRange());
      Files.delete(FILE);
      // With no file present, init falls back to the defaults and writes them out.
      JsonConfigHelper.init();
      assertEquals(8, getVRange());
      // An unparseable file also gives the defaults, so the range set to 3 just before is replaced
      // by 8.
      Files.writeString(FILE, "x");
      setVRange(3);
      JsonConfigHelper.init();
      assertEquals(8, getVRange());
   }

   @Test
   void toggleLookedAtBlock()
   {
      // Key presses take effect only on a tick. The default list is [minecraft:stone], and the
      // player is looking at stone. The first toggle removes that entry, the second adds it back
      // by display name, and the third removes it again.
      run("block 20 0 0 stone", "look 20 0 0");
      for (String expected : List.of("[]", "[Stone]", "[]")) {
         run("press key.blockfinder.toggle_looking_at", "tick");
         assertEquals(expected, "" + blocks());
      }
   }

   @Test
   void toggleHeldBlocksOneTickLater()
   {
      // A look command with no coordinates clears the aim. After the first tick the list is
      // unchanged. After the second, the main-hand block and then the off-hand block are appended
      // by display name.
      run("look", "hold main dirt", "hold off torch", "press key.blockfinder.toggle_hand",
            "press key.blockfinder.toggle_looking_at", "tick");
      assertEquals("[minecraft:stone]", "" + blocks());
      run("tick");
      assertEquals("[minecraft:stone, Dirt, Torch]", "" + blocks());
   }

   @Test
   void menuKeyOpensScreenOverOpenOne()
   {
      // The second menu press opens a new screen over the first one, and closing it must bring
      // back the first, shown identically.
      var parent = run("press key.blockfinder.menu", "tick", "show");
      assertEquals("ok", run("press key.blockfinder.menu", "tick", "close"));
      assertEquals(parent, run("show"));
   }

   @Test
   void screenSavesOnlyWithoutErrors() throws Exception
   {
      // Entry 1 is the horizontal range, and 0 is below its minimum. The whole save is therefore
      // refused, and the list edited in entry 4 is not applied either. With 7, every entry saves
      // and the file is rewritten.
      run("press key.blockfinder.menu", "tick", "set 1 0", "set 4 Dirt, minecraft:torch");
      assertEquals("save refused", run("save"));
      assertEquals("[minecraft:stone]", "" + blocks());
      assertEquals("saved", run("set 1 7", "save"));
      assertEquals("[Dirt, minecraft:torch]", "" + blocks());
      assertTrue(Files.readString(FILE).contains("\"horizontalRange\": 7"));
   }

   @Test
   void scanAndHighlight()
   {
      setColor(0xFF00FF00);
      // Only the stone matches the default list, so the dirt above it is not boxed.
      run("block 0 0 30 stone", "block 0 1 30 dirt", "player 0 0 31", "tick");
      assertEquals("1 boxes\nbox at 0 0 30 #FF00FF00", run("render"));
   }

   @Test
   void tickScansSphereOnMoves()
   {
      // The player stands at 40 0 0 with ranges of 2 and 1. The stone at 40 2 0 lies outside even
      // the bounding box, and the test expects 3 of the 5 stones to count.
      setHRange(2);
      setVRange(1);
      run("block 42 0 0 stone", "block 41 1 1 stone", "block 38 0 0 stone", "block 42 1 0 stone",
            "block 40 2 0 stone", "player 40 0 0", "tick");
      // The second call returns false, so reading the flag clears it.
      assertTrue(Pinger.isChanged());
      assertFalse(Pinger.isChanged());
      assertEquals(3, Pinger.poss().size());
      // A block placed while the player does not move is not picked up, and the count stays at 3.
      run("block 39 0 0 stone", "tick");
      assertEquals(3, Pinger.poss().size());
      // Moving one block along x triggers a rescan, which drops the removed stone and again finds
      // 3.
      run("block 42 0 0 air", "player 41 0 0", "tick");
      assertTrue(Pinger.isChanged());
      assertEquals(3, Pinger.poss().size());
   }

   @Test
   void blockNamesAndCellErrors()
   {
      // The duplicate Torch0 appears only once, and the list comes back as [Stone, Torch0].
      setCheckables(displayNames(), List.of("Torch0", "Stone", "Torch0"));
      assertEquals("[Stone, Torch0]", "" + blocks());
      assertEquals("minecraft:wall_torch", displayNames().get("Torch0").toString());
      var errors = new ErrorSupplier(displayNames());
      assertTrue(errors.apply("Diamond Ore").isEmpty());
      // Each bad cell maps to its error key suffix, and both an unknown name and an empty cell
      // give error 4.
      Map.of("Stonee", 0, "a:b:c", 1, "bad name", 2, "b/d:stone", 3, "nope", 4, "", 4).forEach((cell, error) ->
            assertEquals("config.blockfinder.error." + error, errors.apply(cell).orElseThrow().key()));
   }
}
