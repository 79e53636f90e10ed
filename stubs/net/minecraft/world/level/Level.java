// Stand-in for the game's Level: its blocks and entities (moved as the host ticks), and each sound and explosion, kept and printed.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

/**
 * Keeps only the blocks that have been set and the entities that have been added.
 */
public class Level {
    public final boolean f_46443_;
    private final MinecraftServer server;
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public final List<Played> played = new ArrayList<>();

    /** A sound ("sound f_11913_") or an explosion ("explosion 0.0 NONE") at a position. */
    public record Played(String what, Vec3 at) {
    }

    /**
     * Only NONE is defined here; the game has further kinds.
     */
    public enum ExplosionInteraction { NONE }

    public Level(MinecraftServer server, boolean client) {
        this.server = server;
        this.f_46443_ = client;
    }

    public MinecraftServer m_7654_() { return server; }

    public void m_7785_(double x, double y, double z, SoundEvents sound, SoundSource source, float volume, float pitch, boolean delayed) {
        play("sound " + sound, new Vec3(x, y, z));
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvents sound, SoundSource source, float volume, float pitch) {
        play("sound " + sound, pos.m_252807_());
    }

    /**
     * Only records the call: no entity is hurt or pushed and no block changes, as they could in
     * the game.
     */
    public void m_254849_(Entity source, double x, double y, double z, float power, ExplosionInteraction interaction) {
        play("explosion " + power + " " + interaction, new Vec3(x, y, z));
    }

    private void play(String what, Vec3 at) {
        played.add(new Played(what, at));
        System.out.println("[" + what + "] at " + at);
    }

    /**
     * An unset position reads as air.
     */
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.m_49966_()); }

    /**
     * Flags are ignored, and true comes back even when the state is unchanged, where the game
     * returns false.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
        System.out.println("[block " + state + "] at " + pos);
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }

    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        System.out.println("[entity " + entity + "] added at " + entity.m_20182_());
        return true;
    }

    public void tick() { entities.forEach(Entity::tick); }
}
