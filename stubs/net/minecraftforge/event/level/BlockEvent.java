// Stand-in for the loader's block events.
package net.minecraftforge.event.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEvent {
    public record BreakEvent(BlockState getState, Player getPlayer) {
    }
}
