/*
 * Client entry point that initializes the JSON config helper and the key mappings, then hooks two
 * events. At the end of every client tick it handles key presses and lets Pinger rescan around the
 * player. Before gizmos are drawn, it outlines each tracked position whose block is selected, in
 * the configured color.
 */
package page.codeberg.evamods.blockfinder;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.gizmos.GizmoStyle;
import net.minecraft.gizmos.Gizmos;
import net.minecraft.world.phys.AABB;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import page.codeberg.evamods.blockfinder.config.BlockFinderConfig;
import page.codeberg.evamods.blockfinder.config.JsonConfigHelper;
import page.codeberg.evamods.blockfinder.util.KeybindHandler;
import page.codeberg.evamods.blockfinder.util.Pinger;

public class BlockFinderClient implements ClientModInitializer
{
   public static final String MOD_ID = "blockfinder";

   public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID + "-client");

   @Override
   public void onInitializeClient()
   {
      JsonConfigHelper.init();
      KeybindHandler.init();
      ClientTickEvents.END_CLIENT_TICK.register(client -> {
         KeybindHandler.handle();
         Pinger.tick(client);
      });
      LevelRenderEvents.BEFORE_GIZMOS.register(context -> {
         // poss() builds a fresh set on every frame from the scanned positions, filtered by the
         // current selection, so toggling a block shows or hides its outlines without waiting for
         // a rescan.
         for (BlockPos pos : Pinger.poss()) {
            // new AABB(pos) spans the single block at pos, so each outline is a unit cube.
            Gizmos.cuboid(new AABB(pos), GizmoStyle.stroke(BlockFinderConfig.getColor()));
         }
      });
   }
}
