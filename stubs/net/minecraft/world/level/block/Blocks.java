// Stand-in for the game's blocks, each printing as the code names it; AIR is where nothing was set.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public enum Blocks {
    AIR, f_49999_, f_50493_, f_50083_;

    private final BlockState defaultState = new BlockState(this);

    public BlockState m_49966_() { return defaultState; }
}
