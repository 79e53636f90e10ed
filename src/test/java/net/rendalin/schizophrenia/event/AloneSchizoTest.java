/*
 * Registers AloneSchizo on the Forge bus and drives the shared client singleton: one tick with no
 * level, then a level and a player at (100.5, 64, -20.5), then ticks until the player has a
 * message and 21 plays are recorded. It expects one message and one f_11922_ sound at the player,
 * with the rest explosions of power 0, each followed at once by an f_11913_ sound at the same spot
 * (1 + 10 x 2 = 21).
 */
package net.rendalin.schizophrenia.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;

class AloneSchizoTest {
    @Test
    void ticksBringAWhisperASoundAndTenHarmlessExplosionsAroundThePlayer() {
        MinecraftForge.EVENT_BUS.register(AloneSchizo.class);
        Minecraft minecraft = Minecraft.m_91087_();
        minecraft.tick(); // in a menu: nothing happens
        Level level = minecraft.f_91073_ = new Level(null, true);
        LocalPlayer player = minecraft.f_91074_ = new LocalPlayer(level, "Alex");
        player.m_6034_(100.5, 64, -20.5);
        // Stops once both are in, so later ticks cannot inflate the counts checked below; after
        // 20000 ticks it gives up and the asserts fail instead of hanging.
        for (int tick = 0; tick < 20000 && (player.messages.isEmpty() || level.played.size() < 21); tick++) {
            minecraft.tick();
        }

        assertEquals(1, player.messages.size());
        assertEquals(21, level.played.size());
        assertEquals(1, level.played.stream().filter(p -> p.what().equals("sound f_11922_") && p.at().m_82554_(player.m_20182_()) == 0).count());
        for (int i = 0; i < 21; i++) {
            Vec3 at = level.played.get(i).at();
            if (level.played.get(i).what().startsWith("explosion")) {
                assertEquals("explosion 0.0 NONE", level.played.get(i).what());
                // From (100.5, 64, -20.5): x and z within 10, y from 62 up to, but not including,
                // 67.
                assertTrue(Math.abs(at.f_82479_ - 100.5) <= 10 && at.f_82480_ - 64 >= -2 && at.f_82480_ - 64 < 3 && Math.abs(at.f_82481_ + 20.5) <= 10);
                assertEquals("sound f_11913_", level.played.get(i + 1).what());
                assertEquals(0, level.played.get(i + 1).at().m_82554_(at));
            }
        }
    }
}
