// Stand-in for the game's EntityType: creates entities of one type.
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.level.Level;

/**
 * Only two types are defined here, against the game's full registry.
 */
public class EntityType<T extends Entity> {
    public static final EntityType<ArmorStand> f_20529_ = new EntityType<>("f_20529_", ArmorStand::new);
    public static final EntityType<Cow> f_20557_ = new EntityType<>("f_20557_", Cow::new);
    private final String name;
    private final BiFunction<EntityType<T>, Level, T> factory;

    private EntityType(String name, BiFunction<EntityType<T>, Level, T> factory) {
        this.name = name;
        this.factory = factory;
    }

    public T m_20615_(Level level) { return factory.apply(this, level); }

    @Override
    public String toString() { return name; }
}
