// Stand-in for the game's sounds, each printing as the code names it.
package net.minecraft.sounds;

public enum SoundEvents { f_11922_, f_11913_, f_11837_ }
