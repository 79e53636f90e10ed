// Stand-in for the loader's FMLJavaModLoadingContext: holds the mod event bus.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.EventBus;

public class FMLJavaModLoadingContext {
    /**
     * One shared instance, not one per mod as in Forge.
     */
    private static final FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
    private final EventBus modEventBus = new EventBus();

    public static FMLJavaModLoadingContext get() { return context; }

    public EventBus getModEventBus() { return modEventBus; }
}
