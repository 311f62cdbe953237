package net.minecraft.client.main;

import java.util.Scanner;

import me.shedaniel.clothconfig2.api.ConfigBuilder.ConfigScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.gizmos.Gizmos;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;

/** Stand-in for the game's launcher: loads the mods into an empty level, then runs typed commands. */
public class Main {
   public static void main(String[] args) {
      Minecraft minecraft = Minecraft.getInstance();
      minecraft.level = new ClientLevel();
      minecraft.player = new LocalPlayer();
      FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).values()
            .forEach(ClientModInitializer::onInitializeClient);
      System.out.println(KeyMapping.ALL.keySet());
      Scanner in = new Scanner(System.in);
      while (in.hasNextLine()) {
         String line = in.nextLine();
         try {
            System.out.println(run(line.trim()));
         } catch (RuntimeException e) {
            System.out.println("cannot do '" + line + "': " + e);
         }
      }
   }

   public static String run(String line) {
      Minecraft minecraft = Minecraft.getInstance();
      String[] words = line.split("\\s+");
      ConfigScreen screen = (ConfigScreen) minecraft.screen;
      switch (words[0]) {
         case "block" -> minecraft.level.setBlock(pos(words), block(words[4]));
         case "player" -> minecraft.player.position = pos(words);
         case "look" -> minecraft.hitResult = words.length == 1 ? null : new BlockHitResult(pos(words));
         case "hold" -> minecraft.player.hands[words[1].equals("off") ? 1 : 0] =
               new ItemStack(words.length == 2 ? null : new BlockItem(block(words[2])));
         case "press" -> KeyMapping.ALL.get(words[1]).click();
         // A tick only runs the end-of-tick handlers. The level, the player and key presses change
         // only through the other commands.
         case "tick" -> ClientTickEvents.END_CLIENT_TICK.handlers().forEach(handler -> handler.onEndTick(minecraft));
         case "render" -> {
            Gizmos.DRAWN.clear();
            // The render context passed is null, so a handler that reads it fails here.
            LevelRenderEvents.BEFORE_GIZMOS.handlers().forEach(handler -> handler.beforeGizmos(null));
            return Gizmos.DRAWN.size() + " boxes\n" + String.join("\n", Gizmos.DRAWN);
         }
         case "show" -> {
            String shown = screen.getTitle().getString();
            for (var entry : screen.getEntries()) {
               shown += "\n" + entry.getFieldName().getString() + ": " + entry.getText()
                     + entry.getError().map(error -> "  error: " + error.getString()).orElse("");
            }
            return shown;
         }
         case "set" -> screen.getEntries().get(Integer.parseInt(words[1]) - 1).setText(line.split("\\s+", 3)[2]);
         case "save" -> {
            return screen.saveAll() ? "saved" : "save refused";
         }
         case "close" -> screen.onClose();
         default -> throw new IllegalArgumentException("no such command");
      }
      return "ok";
   }

   private static BlockPos pos(String[] words) {
      return new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
   }

   private static Block block(String id) {
      return BuiltInRegistries.BLOCK.getValue(Identifier.parse(id));
   }
}
