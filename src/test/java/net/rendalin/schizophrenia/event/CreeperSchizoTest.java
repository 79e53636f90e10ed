/*
 * Registers CreeperSchizo and checks that the changes a pseudo creeper makes to the ground are
 * undone. After one tick with no level, it lays a 9 by 9 layer of f_49999_ at y 64 around a player
 * at (0.5, 64, 0.5) and snapshots it. It ticks to the first f_11913_ sound and expects no entity
 * left and the 5 by 5 square around that sound's block to be f_50493_, still so one tick later. A
 * second creeper is then spawned directly, and once it has exploded and the player has moved 20
 * blocks away, one tick must restore the exact snapshot.
 */
package net.rendalin.schizophrenia.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;

class CreeperSchizoTest {
    /**
     * m_91087_ always returns the same instance, so the level and player set below stay on it
     * after the test.
     */
    private final Minecraft minecraft = Minecraft.m_91087_();

    @Test
    void theCreeperComesAndTheBlocksItChangesComeBackOnceThePlayerLeaves() {
        MinecraftForge.EVENT_BUS.register(CreeperSchizo.class);
        minecraft.tick(); // in a menu: nothing happens, and the timed spawn is still due
        Level level = minecraft.f_91073_ = new Level(null, true);
        LocalPlayer player = minecraft.f_91074_ = new LocalPlayer(level, "Alex");
        player.m_6034_(0.5, 64, 0.5);
        for (int x = -4; x <= 4; x++) {
            for (int z = -4; z <= 4; z++) {
                level.blocks.put(new BlockPos(x, 64, z), Blocks.f_49999_.m_49966_());
            }
        }
        // The copy fixes the original states, so the final equality fails on any block left
        // changed and on any position newly written.
        Map<BlockPos, ?> originals = Map.copyOf(level.blocks);

        BlockPos centre = tickUntilExplosion(1);
        assertTrue(level.entities.isEmpty());
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                assertTrue(level.m_8055_(centre.m_7918_(dx, 0, dz)).m_60713_(Blocks.f_50493_));
            }
        }
        minecraft.tick();
        assertTrue(level.m_8055_(centre).m_60713_(Blocks.f_50493_));

        // A second creeper explodes over blocks that are still replaced.
        CreeperSchizo.spawnPseudoCreeper(player);
        tickUntilExplosion(2);
        // Moving the player 20 blocks along x takes it outside the area, which is what the next
        // tick is expected to react to.
        player.m_6034_(20.5, 64, 0.5);
        minecraft.tick();
        assertEquals(originals, level.blocks);
    }

    /** Ticks until the nth explosion sound, and returns the block it played at. */
    private BlockPos tickUntilExplosion(int nth) {
        List<Level.Played> played = minecraft.f_91073_.played;
        // Counts every f_11913_ sound played so far, so nth is a running total across calls, and
        // gives up after 100 ticks.
        for (int tick = 0; tick < 100 && played.stream().filter(p -> p.what().equals("sound f_11913_")).count() < nth; tick++) {
            minecraft.tick();
        }
        // The block of the last play recorded, floored from its position, is taken as the
        // explosion's centre.
        return BlockPos.m_274446_(played.get(played.size() - 1).at());
    }
}
