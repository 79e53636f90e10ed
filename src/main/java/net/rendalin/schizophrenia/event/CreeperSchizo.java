/*
 * Runs a client-side fake creeper: an armor stand is spawned near the player, steered toward them
 * each tick, and once within 2 blocks it is removed with an explosion sound after nearby blocks
 * are replaced. The replaced positions and their earlier states are kept in a shared map, and a
 * flag marks them as pending. The tick handler restores them all once the player is 5 or more
 * blocks from every one of them. Only one fake creeper is tracked at a time through a static
 * reference, and the timed spawn waits until that reference is null.
 */
package net.rendalin.schizophrenia.event;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "schizophrenia", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public class CreeperSchizo {
    private static final Random random = new Random();
    /**
     * Maps each replaced position to the state it had before its first replacement; emptied only
     * by restoreBlocks.
     */
    private static final Map<BlockPos, BlockState> pseudoBlocks = new HashMap<>();
    private static long lastSpawnTime = 0;
    /**
     * Set after an explosion and cleared after restoration; while false the distance check and
     * restoration are skipped.
     */
    private static boolean blocksActive = false;

    /**
     * The single tracked fake creeper; null means none is active, which allows the timed spawn and
     * stops movement and detonation.
     */
    private static ArmorStand pseudoCreeper = null;

    public static void register() {
        MinecraftForge.EVENT_BUS.register(new CreeperSchizo());
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft minecraft = Minecraft.m_91087_();
        LocalPlayer player = minecraft.f_91074_;
        if (player == null || minecraft.f_91073_ == null) return;

        long currentTime = System.currentTimeMillis();

        // Schizo Creeper spawnen
        if (currentTime - lastSpawnTime > 3600000 && pseudoCreeper == null) { // 60 Minuten in Millisekunden
            // lastSpawnTime starts at 0, so the first tick in a world passes the 60-minute check
            // and spawns at once.
            lastSpawnTime = currentTime;
            spawnPseudoCreeper(player);
        }

        if (pseudoCreeper != null) {
            // Schizo Creeper bewegt sich auf den Spieler zu
            movePseudoCreeperTowardsPlayer(player);

            // Wenn der Schizo Creeper nahe genug am Spieler ist, löst er eine Explosion aus
            if (pseudoCreeper.m_20270_(player) < 2.0) {
                // Detonation sets pseudoCreeper to null, so it triggers once per creeper.
                explodePseudoCreeper(minecraft);
            }
        }

        // Replaced blocks stay changed until the player is no longer within 5 blocks of them, and
        // are then restored in one pass.
        if (blocksActive) {
            // With an empty map this returns false, so restoration runs over nothing and only the
            // flag is reset.
            if (!isPlayerNearPseudoBlocks(player)) {
                restoreBlocks(minecraft);
                blocksActive = false;
            }
        }
    }

    public static void spawnPseudoCreeper(Player player) {
        // Offsets lie in [-3, 3) and the int cast truncates toward zero, so each axis gets -2 to
        // 2; for example -2.7 becomes -2 and 2.99 becomes 2. Anything from -0.99 to 0.99 becomes
        // 0, which makes 0 the likeliest offset at one in three.
        double offsetX = random.nextDouble() * 6 - 3;
        double offsetZ = random.nextDouble() * 6 - 3;
        BlockPos spawnPos = player.m_20183_().m_7918_((int) offsetX, 0, (int) offsetZ);

        pseudoCreeper = new ArmorStand(EntityType.f_20529_, player.m_9236_());
        // Adding 0.5 to X and Z puts the stand at the centre of the chosen block, at the player's
        // block height.
        pseudoCreeper.m_6034_(spawnPos.m_123341_() + 0.5, spawnPos.m_123342_(), spawnPos.m_123343_() + 0.5);
        pseudoCreeper.m_6842_(true); // Unsichtbar
        pseudoCreeper.m_6593_(Component.m_237113_("Creeper")); // Benutzerdefinierter Name
        pseudoCreeper.m_20340_(true); // Benutzerdefinierter Name sichtbar

        player.m_9236_().m_7967_(pseudoCreeper);
        player.m_9236_().m_5594_(null, spawnPos, SoundEvents.f_11837_, SoundSource.HOSTILE, 1.0F, 1.0F);
    }

    /**
     * Sets m_20334_ to a horizontal unit vector toward the player scaled to 0.1, with Y left at 0;
     * for example dx 3 and dz 4 give distance 5 and (0.06, 0, 0.08).
     */
    private static void movePseudoCreeperTowardsPlayer(LocalPlayer player) {
        if (pseudoCreeper == null) return;

        double dx = player.m_20185_() - pseudoCreeper.m_20185_();
        double dz = player.m_20189_() - pseudoCreeper.m_20189_();
        double distance = Math.sqrt(dx * dx + dz * dz);

        // Skipping distance 0 avoids a division by zero when the stand is directly above, below or
        // on the player.
        if (distance > 0) {
            pseudoCreeper.m_20334_(dx / distance * 0.1, 0, dz / distance * 0.1);
        }
    }

    private static void explodePseudoCreeper(Minecraft minecraft) {
        if (pseudoCreeper == null) return;

        // Covers a 5 by 5 square at the stand's block height, 25 positions from -2 to 2 on X and
        // Z.
        BlockPos center = pseudoCreeper.m_20183_();
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                BlockPos pos = center.m_7918_(dx, 0, dz);
                BlockState originalState = minecraft.f_91073_.m_8055_(pos);
                if (!originalState.m_60795_()) {
                    // A position that is already recorded keeps its first saved state, not the
                    // replacement block.
                    pseudoBlocks.putIfAbsent(pos, originalState);
                    // Each position that fails the m_60795_ check gets the default state of
                    // Blocks.f_50493_, set with flag 3.
                    minecraft.f_91073_.m_7731_(pos, Blocks.f_50493_.m_49966_(), 3);
                }
            }
        }

        // Explosion Sound
        minecraft.f_91073_.m_7785_(center.m_123341_(), center.m_123342_(), center.m_123343_(),
                SoundEvents.f_11913_,
                SoundSource.BLOCKS,
                1.0f, 1.0f,
                false);

        pseudoCreeper.m_146870_(); // Entfernt den Schizo Creeper
        // Clearing the reference stops movement and detonation on later ticks and lets the timed
        // spawn run again once its delay has passed.
        pseudoCreeper = null;

        // Set last, so the next tick starts checking whether the player has left the replaced
        // area.
        blocksActive = true;
    }

    private static boolean isPlayerNearPseudoBlocks(LocalPlayer player) {
        for (BlockPos pos : pseudoBlocks.keySet()) {
            // Measures from the player's position to each block centre.
            if (player.m_20182_().m_82554_(pos.m_252807_()) < 5.0) {
                // One recorded position within 5 blocks is enough to keep every replaced block in
                // place.
                return true;
            }
        }
        return false;
    }

    private static void restoreBlocks(Minecraft minecraft) {
        for (Map.Entry<BlockPos, BlockState> entry : pseudoBlocks.entrySet()) {
            minecraft.f_91073_.m_7731_(entry.getKey(), entry.getValue(), 3);
        }
        // Clearing afterwards means a later explosion records fresh original states instead of
        // reusing ones already restored.
        pseudoBlocks.clear();
    }
}
