// Stand-in for the game's DamageSource, and the Sources that hand one out.
package net.minecraft.world.damagesource;

public class DamageSource {
    public static class Sources {
        public DamageSource m_269425_() { return new DamageSource(); }
    }
}
