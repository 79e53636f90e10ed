// Stand-in for the game's MobEffectInstance: an effect for a number of ticks.
package net.minecraft.world.effect;

public class MobEffectInstance {
    public final MobEffects effect;
    public final int duration;

    public MobEffectInstance(MobEffects effect, int duration) {
        this.effect = effect;
        this.duration = duration;
    }

    @Override
    public String toString() { return effect + " for " + duration + " ticks"; }
}
