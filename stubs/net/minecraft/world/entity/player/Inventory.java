// Stand-in for the game's player Inventory: slots and the selected one.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final ItemStack[] items = new ItemStack[36];
    public int f_35977_;

    public Inventory() { Arrays.fill(items, ItemStack.EMPTY); }

    /**
     * Takes the first empty slot; the game first merges into matching stacks.
     */
    public boolean m_36054_(ItemStack stack) {
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot].m_41619_()) {
                items[slot] = stack;
                return true;
            }
        }
        return false;
    }

    public ItemStack m_7407_(int slot, int count) {
        ItemStack stack = items[slot];
        int taken = Math.min(count, stack.count);
        stack.count -= taken;
        return new ItemStack(stack.item, taken);
    }
}
