/*
 * Serves as the mod's entry class: it registers the spawn command, reacts to broken blocks, runs
 * timed effects from a server tick counter, and greets players on login. Breaking blocks that
 * match Blocks.f_49999_ raises one counter shared by all players; every fifth break sends a
 * message, the hundredth places a burst of blocks, and each break past 100 applies an effect. A
 * second counter advances on each finished server tick and drives a periodic random phrase and a
 * periodic random effect for every player online. Both counters live only in this instance's
 * memory.
 */
package net.rendalin.schizophrenia.event;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import net.rendalin.schizophrenia.command.CreeperSchizoCommand;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("schizophrenia")
public class InteractiveMod {

    /**
     * One generator shared by the phrase, effect and block-placement choices.
     */
    private final Random random = new Random();
    /**
     * Counts matching breaks from every player together, not per player, and starts at 0 with each
     * new instance.
     */
    private final AtomicInteger brokenLogsCounter = new AtomicInteger(0);
    /**
     * Advanced once per finished server tick and read with modulo to time the periodic events.
     */
    private final AtomicInteger madnessTriggerCounter = new AtomicInteger(0);

    public InteractiveMod() {
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::clientSetup);
        // Registering the instance on the Forge bus lets its non-static @SubscribeEvent methods
        // receive game events, while the two listeners above go to the mod bus.
        MinecraftForge.EVENT_BUS.register(this);
    }

    private void setup(final FMLCommonSetupEvent event) {
    }

    private void clientSetup(final FMLClientSetupEvent event) {
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        // Delegates to CreeperSchizoCommand so the command is added to the dispatcher each time
        // commands are registered.
        CreeperSchizoCommand.register(event.getDispatcher());
    }

    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        Player player = event.getPlayer();
        Level world = player.m_9236_();

        // Breaks are counted only when world.f_46443_ is false and the broken state matches
        // Blocks.f_49999_.
        if (!world.f_46443_ && event.getState().m_60713_(Blocks.f_49999_)) {
            // incrementAndGet returns the new count, so the first matching break reads 1.
            int logsBroken = brokenLogsCounter.incrementAndGet();

            // Event: Whispers from the Forest
            if (logsBroken % 5 == 0) {
                // Fires at 5, 10, 15 and so on, including 100 and every fifth break after it.
                player.m_213846_(Component.m_237113_("You feel the forest watching you... ").m_130938_(style -> style.m_178520_(0x00FF00)));
            }

            // Event: Nature's Wrath
            if (logsBroken == 100) {
                // Runs only when the count is exactly 100; later breaks push it past 100, so this
                // fires once per instance.
                triggerNatureWrath(player);
                brokenLogsCounter.set(100);
            }

            // Event: Chain of Trees
            if (logsBroken > 100) {
                // Applies to every matching break from 101 on, by any player, since the count is
                // shared.
                player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 60)); // für 3 Sekunden
            }
        }
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            // Counting only in the END phase gives one increment per server tick.
            madnessTriggerCounter.incrementAndGet();

            // Event: Dein schizophrenes Gemaulze
            if (madnessTriggerCounter.get() % 3600 == 0) { // Alle 3 Minuten
                // Each online player gets their own randomly chosen phrase.
                for (ServerPlayer player : event.getServer().m_6846_().m_11314_()) {
                    player.m_213846_(Component.m_237113_(getRandomMutterPhrase()).m_130938_(style -> style.m_178520_(0x808080)));
                }
            }

            // Event: Creepy Sensations oder Chaotische Effekte
            if (madnessTriggerCounter.get() % 6000 == 0) { // Alle 5 Minuten
                // Both checks read the same counter value, so on ticks divisible by 18000, the
                // least common multiple of 3600 and 6000, the phrase and the effect fire together.
                for (ServerPlayer player : event.getServer().m_6846_().m_11314_()) {
                    triggerRandomEffects(player);
                }
            }
        }
    }

    @SubscribeEvent
    public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        Player player = event.getEntity();
        Level world = player.m_9236_();

        // The greeting is sent only when world.f_46443_ is false.
        if (!world.f_46443_) {
            player.m_213846_(Component.m_237113_("You feel as if someone is watching...").m_130938_(style -> style.m_178520_(0xFF0000)));
        }
    }

    private void triggerNatureWrath(Player player) {
        Level world = player.m_9236_();
        // All the work, including the message, runs inside the Runnable passed to execute on the
        // object returned by m_7654_.
        world.m_7654_().execute(() -> {
            player.m_213846_(Component.m_237113_("Nature’s Wrath awakens! ").m_130938_(style -> style.m_178520_(0xFF0000)));

            // Zufällige Stämme setzen
            for (int i = 0; i < 5; i++) {
                // nextInt(5) - 2 gives -2 to 2 on X and Z at the player's height; positions can
                // repeat, and a repeated one is simply set again.
                Vec3 position = player.m_20182_().m_82520_(random.nextInt(5) - 2, 0, random.nextInt(5) - 2);
                world.m_46597_(BlockPos.m_274446_(position), Blocks.f_49999_.m_49966_());
            }

            for (int i = 0; i < 3; i++) {
                // Uses the same -2 to 2 range as the loop above, so these three placements can
                // overwrite blocks it just set.
                Vec3 strikePos = player.m_20182_().m_82520_(random.nextInt(5) - 2, 0, random.nextInt(5) - 2);
                world.m_46597_(BlockPos.m_274446_(strikePos), Blocks.f_50083_.m_49966_());
            }
        });
    }

    private void triggerRandomEffects(Player player) {
        // nextInt(5) yields 0 to 4, one case each, so every effect has a one-in-five chance.
        int effectType = random.nextInt(5);

        switch (effectType) {
            case 0 -> {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19610_, 100));
                player.m_213846_(Component.m_237113_("Your vision fades momentarily...").m_130938_(style -> style.m_178520_(0xAAAAAA)));
            }
            case 1 -> {
                // Deals 2 damage using the source returned by m_269425_.
                player.m_6469_(player.m_269291_().m_269425_(), 2);
                player.m_213846_(Component.m_237113_("You feel a sharp pain!").m_130938_(style -> style.m_178520_(0xFF5500)));
            }
            case 2 -> {
                player.m_150109_().m_36054_(new ItemStack(Items.f_41859_));
                player.m_213846_(Component.m_237113_("A mysterious note appears in your inventory.").m_130938_(style -> style.m_178520_(0x00FF00)));
            }
            case 3 -> {
                // nextInt(10) - 5 gives -5 to 4, so the cow can land up to 5 blocks away in the
                // negative directions but only 4 in the positive ones.
                Vec3 phantomPos = player.m_20182_().m_82520_(random.nextInt(10) - 5, 0, random.nextInt(10) - 5);
                Cow phantomCow = EntityType.f_20557_.m_20615_(player.m_9236_());
                // When creation yields null nothing is spawned, but the message below is still
                // sent.
                if (phantomCow != null) {
                    phantomCow.m_20219_(phantomPos);
                    phantomCow.m_6593_(Component.m_237113_("Phantom Cow"));
                    player.m_9236_().m_7967_(phantomCow);
                }
                player.m_213846_(Component.m_237113_("You see a phantom figure nearby...").m_130938_(style -> style.m_178520_(0x800080)));
            }
            case 4 -> {
                // Gegenstand in der Hand wird fallen gelassen
                ItemStack heldItem = player.m_21205_();
                // With an empty hand nothing is dropped and no message is sent.
                if (!heldItem.m_41619_()) {
                    // One item is taken out of the selected slot, and that one item is dropped.
                    player.m_7197_(player.m_150109_().m_7407_(player.m_150109_().f_35977_, 1), true, false);
                    player.m_213846_(Component.m_237113_("The item in your hand slips away...").m_130938_(style -> style.m_178520_(0xFF0000)));
                }
            }
        }
    }

    private String getRandomMutterPhrase() {
        // The array is rebuilt on each call; with five phrases each has a one-in-five chance.
        String[] phrases = {
            "Why do I keep hearing these whispers?",
            "I swear, I saw something move in the shadows...",
            "What is happening to me?",
            "Am I losing my mind?",
            "Is someone following me?"
        };
        return phrases[random.nextInt(phrases.length)];
    }
}
