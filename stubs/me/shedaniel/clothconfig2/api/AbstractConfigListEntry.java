package me.shedaniel.clothconfig2.api;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.network.chat.Component;

/** Replacement for Cloth Config's entry and its builder in one: the value is the text being edited. */
public class AbstractConfigListEntry<T> {
   private final Component fieldName;
   private final Function<String, T> parser;
   private Function<T, Optional<Component>> errorSupplier = value -> Optional.empty();
   private Consumer<T> saveConsumer;
   private String text;

   public AbstractConfigListEntry(Component fieldName, String text, Function<String, T> parser) {
      this.fieldName = fieldName;
      this.text = text;
      this.parser = parser;
   }

   /**
    * This setter and the next three ignore their argument here. In Cloth Config they set the value
    * the reset button restores, the hover tooltip, whether the list starts expanded and whether
    * new cells go in front.
    */
   public AbstractConfigListEntry<T> setDefaultValue(T value) {
      return this;
   }

   public AbstractConfigListEntry<T> setTooltip(Component... tooltip) {
      return this;
   }

   public AbstractConfigListEntry<T> setExpanded(boolean expanded) {
      return this;
   }

   public AbstractConfigListEntry<T> setInsertInFront(boolean insertInFront) {
      return this;
   }

   public AbstractConfigListEntry<T> setMin(int min) {
      errorSupplier = value -> Optional.of(Component.translatable("text.cloth-config.error.too_small"))
            .filter(error -> (Integer) value < min);
      return this;
   }

   @SuppressWarnings("unchecked")
   public AbstractConfigListEntry<T> setCellErrorSupplier(Function<String, Optional<Component>> cellErrorSupplier) {
      errorSupplier = value -> ((List<String>) value).stream().map(cellErrorSupplier).flatMap(Optional::stream).findFirst();
      return this;
   }

   public AbstractConfigListEntry<T> setSaveConsumer(Consumer<T> saveConsumer) {
      this.saveConsumer = saveConsumer;
      return this;
   }

   public AbstractConfigListEntry<T> build() {
      return this;
   }

   public Component getFieldName() {
      return fieldName;
   }

   public String getText() {
      return text;
   }

   public void setText(String text) {
      this.text = text;
   }

   public Optional<Component> getError() {
      try {
         return errorSupplier.apply(parser.apply(text));
      } catch (NumberFormatException e) {
         return Optional.of(Component.translatable("text.cloth-config.error.not_valid_number"));
      }
   }

   public void save() {
      saveConsumer.accept(parser.apply(text));
   }
}
