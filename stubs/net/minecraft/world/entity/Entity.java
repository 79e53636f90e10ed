// Stand-in for the game's Entity: its level, position, velocity, name and visibility.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Holds no bounding box; position and velocity are its only physical state.
 */
public class Entity {
    private final EntityType<?> type;
    private final Level level;
    private Vec3 position = new Vec3(0, 0, 0);
    private Vec3 velocity = position;
    public boolean invisible;
    public Component customName;
    public boolean customNameVisible;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public Level m_9236_() { return level; }

    public double m_20185_() { return position.f_82479_; }

    public double m_20186_() { return position.f_82480_; }

    public double m_20189_() { return position.f_82481_; }

    public Vec3 m_20182_() { return position; }

    public BlockPos m_20183_() { return BlockPos.m_274446_(position); }

    public void m_6034_(double x, double y, double z) { position = new Vec3(x, y, z); }

    public void m_20219_(Vec3 position) { this.position = position; }

    public float m_20270_(Entity other) { return (float) position.m_82554_(other.position); }

    public void m_20334_(double dx, double dy, double dz) { velocity = new Vec3(dx, dy, dz); }

    public void m_6842_(boolean invisible) { this.invisible = invisible; }

    public void m_6593_(Component name) { customName = name; }

    public void m_20340_(boolean visible) { customNameVisible = visible; }

    /**
     * Removes the entity from its level's list at once; the game only marks it removed and drops
     * it later.
     */
    public void m_146870_() {
        level.entities.remove(this);
        System.out.println("[entity " + this + "] removed");
    }

    /** The host's tick: the entity moves by its velocity. */
    public void tick() { position = position.m_82520_(velocity.f_82479_, velocity.f_82480_, velocity.f_82481_); }

    @Override
    public String toString() { return type + (customName == null ? "" : " " + customName); }
}
