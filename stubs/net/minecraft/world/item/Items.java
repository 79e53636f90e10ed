// Stand-in for the game's items, each printing as the code names it.
package net.minecraft.world.item;

public enum Items { f_41859_ }
