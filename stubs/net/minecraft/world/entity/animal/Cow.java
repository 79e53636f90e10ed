// Stand-in for the game's Cow.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * No AI here, unlike the game's.
 */
public class Cow extends Entity {
    public Cow(EntityType<? extends Cow> type, Level level) { super(type, level); }
}
