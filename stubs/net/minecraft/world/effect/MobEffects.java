// Stand-in for the game's effects, each printing as the code names it.
package net.minecraft.world.effect;

public enum MobEffects { f_19614_, f_19610_ }
