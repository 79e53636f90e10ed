// Stand-in for the game's ItemStack: an item and a count.
package net.minecraft.world.item;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    public final Items item;
    public int count;

    public ItemStack(Items item) { this(item, 1); }

    public ItemStack(Items item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean m_41619_() { return item == null || count <= 0; }

    @Override
    public String toString() { return count + " " + item; }
}
