// Stand-in for the game's Vec3: a position or direction.
package net.minecraft.world.phys;

public class Vec3 {
    public final double f_82479_;
    public final double f_82480_;
    public final double f_82481_;

    public Vec3(double x, double y, double z) {
        f_82479_ = x;
        f_82480_ = y;
        f_82481_ = z;
    }

    public Vec3 m_82520_(double dx, double dy, double dz) { return new Vec3(f_82479_ + dx, f_82480_ + dy, f_82481_ + dz); }

    public double m_82554_(Vec3 other) {
        return Math.sqrt(Math.pow(f_82479_ - other.f_82479_, 2) + Math.pow(f_82480_ - other.f_82480_, 2) + Math.pow(f_82481_ - other.f_82481_, 2));
    }

    /**
     * Prints the coordinates separated by spaces here, whereas the game's Vec3 prints (x, y, z).
     */
    @Override
    public String toString() { return f_82479_ + " " + f_82480_ + " " + f_82481_; }
}
