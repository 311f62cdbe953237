package net.minecraft.client.main;

import java.util.Objects;
import java.util.Scanner;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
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
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Stand-in for the game's launcher: starts the client with an empty level and a player at 0 0 0,
 * loads the mods through their fabric.mod.json, then answers the commands read from standard input.
 */
public class Main {
   public static void main(String[] args) {
      Minecraft minecraft = Minecraft.getInstance();
      minecraft.level = new ClientLevel();
      minecraft.player = new LocalPlayer();
      FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).values()
            .forEach(ClientModInitializer::onInitializeClient);
      KeyMapping.ALL.values().forEach(System.out::println);
      Scanner in = new Scanner(System.in);
      while (in.hasNextLine()) {
         String line = in.nextLine();
         try {
            System.out.println(run(minecraft, line.trim()));
         } catch (RuntimeException e) {
            System.out.println("cannot do '" + line + "': " + e);
         }
      }
   }

   private static String run(Minecraft minecraft, String line) {
      String[] words = line.split("\\s+");
      switch (words[0]) {
         case "block" -> minecraft.level.setBlock(pos(words), block(words[4]));
         case "player" -> minecraft.player.setPos(pos(words));
         case "look" -> minecraft.hitResult = words.length == 1 ? null : new BlockHitResult(pos(words));
         case "hold" -> minecraft.player.setItemInHand(InteractionHand.valueOf(words[1].toUpperCase() + "_HAND"),
               new ItemStack(words.length == 2 ? null : words[2].equals("stick") ? new Item() : new BlockItem(block(words[2]))));
         case "press" -> Objects.requireNonNull(KeyMapping.ALL.get(words[1]), "no such key mapping").click();
         case "tick" -> {
            for (int tick = words.length == 1 ? 1 : Integer.parseInt(words[1]); tick > 0; tick--) {
               ClientTickEvents.END_CLIENT_TICK.handlers().forEach(handler -> handler.onEndTick(minecraft));
            }
         }
         case "render" -> {
            Gizmos.DRAWN.clear();
            LevelRenderEvents.BEFORE_GIZMOS.handlers().forEach(handler -> handler.beforeGizmos(null));
            return Gizmos.DRAWN.size() + " boxes" + String.join("", Gizmos.DRAWN.stream().map(box -> "\n" + box).toList());
         }
         case "show" -> {
            String shown = screen(minecraft).getTitle().getString();
            int number = 0;
            for (AbstractConfigListEntry<?> entry : screen(minecraft).getEntries()) {
               shown += "\n" + ++number + " " + entry.getFieldName().getString() + ": " + entry.getText()
                     + entry.getError().map(error -> "  error: " + error.getString()).orElse("");
            }
            return shown;
         }
         case "set" -> screen(minecraft).getEntries().get(Integer.parseInt(words[1]) - 1).setText(line.split("\\s+", 3)[2]);
         case "save" -> {
            return screen(minecraft).saveAll() ? "saved" : "save refused: an entry shows an error";
         }
         case "close" -> minecraft.screen.onClose();
         default -> throw new IllegalArgumentException("no such command");
      }
      return "ok";
   }

   private static BlockPos pos(String[] words) {
      return new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
   }

   private static ConfigScreen screen(Minecraft minecraft) {
      return (ConfigScreen) Objects.requireNonNull(minecraft.screen, "no screen open");
   }

   private static Block block(String id) {
      Identifier key = Identifier.parse(id);
      if (!BuiltInRegistries.BLOCK.keySet().contains(key)) {
         throw new IllegalArgumentException("no such block");
      }
      return BuiltInRegistries.BLOCK.getValue(key);
   }
}
