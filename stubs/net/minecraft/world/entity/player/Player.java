// Stand-in for the game's Player: its messages, effects and drops (printed), health and inventory.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    private final String name;
    private final Inventory inventory = new Inventory();
    public final List<Component> messages = new ArrayList<>();
    public final List<MobEffectInstance> effects = new ArrayList<>();
    public final List<ItemStack> dropped = new ArrayList<>();
    public float health = 20;

    public Player(Level level, String name) {
        super(null, level);
        this.name = name;
    }

    public void m_213846_(Component message) { m_5661_(message, false); }

    /** The true flag shows the message above the hotbar. */
    public void m_5661_(Component message, boolean actionBar) {
        messages.add(message);
        log(actionBar ? "actionbar" : "chat", message);
    }

    /**
     * Always appends; the game merges a same-kind active effect.
     */
    public boolean m_7292_(MobEffectInstance effect) {
        effects.add(effect);
        log("effect", effect);
        return true;
    }

    /**
     * Subtracts the amount as it is, with no armour, cooldown or death.
     */
    public boolean m_6469_(DamageSource source, float amount) {
        health -= amount;
        return true;
    }

    public DamageSource.Sources m_269291_() { return new DamageSource.Sources(); }

    public Inventory m_150109_() { return inventory; }

    public ItemStack m_21205_() { return inventory.items[inventory.f_35977_]; }

    /**
     * Only recorded; the game would spawn an item entity.
     */
    public void m_7197_(ItemStack stack, boolean scatter, boolean keepThrower) {
        dropped.add(stack);
        log("drop", stack);
    }

    private void log(String what, Object detail) { System.out.println("[" + what + " " + name + "] " + detail); }
}
