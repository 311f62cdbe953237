/*
 * Builds the Cloth Config settings screen and exposes it to Mod Menu. The screen edits the
 * horizontal and vertical ranges, the outline color and the block list, and each field starts from
 * the current config values. On save, each field's consumer writes back into BlockFinderConfig,
 * and JsonConfigHelper.writeToConfig runs as the saving runnable.
 */
package page.codeberg.evamods.blockfinder.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.util.List;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;

import net.minecraft.network.chat.Component;

public class BlockFinderConfigScreen implements ModMenuApi
{
   public static ConfigBuilder builder()
   {
      var builder = ConfigBuilder.create()
            .setTitle(Component.translatable("config.blockfinder"))
            .setSavingRunnable(JsonConfigHelper::writeToConfig)
            .setEditable(true);

      // Built once per screen and shared by the list's save consumer and its cell validator, so
      // both resolve names against the same map.
      var displayNames = BlockFinderConfig.displayNames();

      ConfigCategory category = builder.getOrCreateCategory(Component.translatable("config.blockfinder.options"));
      // setMin(1) keeps both ranges positive, and the defaults 16 and 8 match the field
      // initializers in BlockFinderConfig. The block list inserts new cells at the top, and its
      // saved entries pass through setCheckables, which resolves the names and drops duplicates.
      category.addEntry(builder.entryBuilder()
            .startIntField(Component.translatable("config.blockfinder.options.distance"), BlockFinderConfig.getHRange())
            .setDefaultValue(16)
            .setMin(1)
            .setTooltip(Component.translatable("config.blockfinder.options.distance.tooltip"))
            .setSaveConsumer(
                  BlockFinderConfig::setHRange)
            .build())
            .addEntry(builder.entryBuilder()
                  .startIntField(Component.translatable("config.blockfinder.options.distance.vertical"),
                        BlockFinderConfig.getVRange())
                  .setDefaultValue(8)
                  .setMin(1)
                  .setTooltip(Component.translatable("config.blockfinder.options.distance.vertical.tooltip"))
                  .setSaveConsumer(BlockFinderConfig::setVRange)
                  .build())
            .addEntry(builder.entryBuilder()
                  .startAlphaColorField(Component.translatable("config.blockfinder.options.color"),
                        BlockFinderConfig.getColor())
                  .setSaveConsumer(
                        BlockFinderConfig::setColor)
                  .setDefaultValue(0xFFFFFFFF)
                  .build())
            .addEntry(builder.entryBuilder()
                  .startStrList(Component.translatable("config.blockfinder.options.blocks"),
                        BlockFinderConfig.blocks())
                  .setExpanded(true)
                  .setInsertInFront(true)
                  .setSaveConsumer(
                        entries -> BlockFinderConfig.setCheckables(displayNames, entries))
                  .setCellErrorSupplier(
                        new BlockFinderConfig.ErrorSupplier(displayNames))
                  .setDefaultValue(List.of("minecraft:stone"))
                  .build());

      // Returned unbuilt so callers can attach a parent screen before calling build().
      return builder;
   }

   @Override
   public ConfigScreenFactory<?> getModConfigScreenFactory()
   {
      // A new builder is made each time the screen opens, so every field shows the current values.
      return (parent) -> builder()
            .setParentScreen(parent)
            .build();
   }
}
