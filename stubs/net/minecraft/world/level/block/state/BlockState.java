// Stand-in for the game's BlockState: the state of one block.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Blocks;

public class BlockState {
    private final Blocks block;

    public BlockState(Blocks block) { this.block = block; }

    public boolean m_60795_() { return block == Blocks.AIR; }

    public boolean m_60713_(Blocks block) { return this.block == block; }

    @Override
    public String toString() { return block.name(); }
}
