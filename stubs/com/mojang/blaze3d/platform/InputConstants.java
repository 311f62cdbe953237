package com.mojang.blaze3d.platform;

/** Stand-in for the game's key codes: those the mod names. */
public class InputConstants {
   public static final int KEY_COMMA = 44;
   public static final int KEY_PERIOD = 46;
   public static final Key UNKNOWN = new Key(-1);

   public record Key(int getValue) {
   }
}
