/*
 * Drives InteractiveMod through Forge events on a fresh server and level for each test. Joined
 * players stand at (10.5, 64, -3.5) and are in the server's player list. The tests check that the
 * login greeting reaches only server players, that the command spawns a named invisible stand for
 * an operator and refuses others, that every fifth oak log broken on the server warns the player
 * until the hundredth brings changed blocks on the next server tick and the next log an effect,
 * and that long runs of server ticks bring coloured phrases and a single-item drop from the held
 * stack.
 */
package net.rendalin.schizophrenia.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.level.BlockEvent;

/** The mod is loaded once, as the loader does; each test has its own server and level. */
class InteractiveModTest {
    static {
        // A static block runs once when the class loads, unlike the fields below, which JUnit
        // builds again for each test method.
        new InteractiveMod();
    }

    private final MinecraftServer server = new MinecraftServer();
    private final Level level = new Level(server, false);

    /**
     * The fixed spot is what the creeper and block checks measure from; adding the player to the
     * list is what lets the tick-driven messages in the last test reach it.
     */
    private ServerPlayer join(String name) {
        ServerPlayer player = new ServerPlayer(level, name);
        player.m_6034_(10.5, 64, -3.5);
        server.m_6846_().m_11314_().add(player);
        return player;
    }

    private static void assertMessage(String text, int rgb, Component message) {
        // The text must match exactly, trailing space included where a caller passes one.
        assertEquals(text, message.text);
        // A message whose colour was never set has a null colour here and fails.
        assertEquals(rgb, message.style.color());
    }

    @Test
    void greetsOnTheServerOnly() {
        ServerPlayer onServer = join("Steve");
        LocalPlayer onClient = new LocalPlayer(new Level(null, true), "Steve");
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(onServer));
        // The same event for a client-side player (its level built with the client flag true) must
        // be ignored, so the handler has to tell the sides apart.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(onClient));
        assertEquals(1, onServer.messages.size());
        assertMessage("You feel as if someone is watching...", 0xFF0000, onServer.messages.get(0));
        assertTrue(onClient.messages.isEmpty());
    }

    @Test
    void anOperatorSpawnsTheCreeperAndOthersAreRefused() throws Exception {
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        // Posting the event lets the mod add its command to this dispatcher, which runs it by its
        // first word.
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        ServerPlayer operator = join("Op");
        // Permission level 2 passes the command's requirement here; level 0 below does not.
        dispatcher.execute("spawnSchizoCreeper", new CommandSourceStack(operator, 2));

        ArmorStand creeper = (ArmorStand) level.entities.get(0);
        assertTrue(creeper.invisible && creeper.customNameVisible);
        assertEquals("Creeper", creeper.customName.text);
        // Spawned within 2 blocks of the operator in x and z.
        assertTrue(Math.abs(creeper.m_20185_() - 10.5) <= 2 && Math.abs(creeper.m_20189_() + 3.5) <= 2);
        assertEquals("sound f_11837_", level.played.get(0).what());
        // The spawn sound plays at the block the stand occupies.
        assertEquals(creeper.m_20183_(), BlockPos.m_274446_(level.played.get(0).at()));
        assertEquals("Schizo Creeper spawned!", operator.messages.get(0).text);

        CommandSourceStack guest = new CommandSourceStack(join("Guest"), 0);
        // The dispatcher reports a refused requirement as an unknown command, so the guest at
        // level 0 gets a CommandSyntaxException.
        assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("spawnSchizoCreeper", guest));
        // The console source has no player, so it throws either at the requirement or when the
        // command asks for its player through m_81375_.
        assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("spawnSchizoCreeper", new CommandSourceStack(null, 4)));
        // Neither refused call spawned anything, so only the first stand remains.
        assertEquals(1, level.entities.size());
    }

    @Test
    void onlyOakLogsBrokenOnTheServerCount() {
        ServerPlayer player = join("Steve");
        LocalPlayer onClient = new LocalPlayer(new Level(null, true), "Steve");
        // Five breaks of another block by the server player and five log breaks by a client player
        // must count for nothing, or the message counts below would be off.
        for (int i = 0; i < 5; i++) {
            MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(Blocks.f_50493_.m_49966_(), player));
            MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(Blocks.f_49999_.m_49966_(), onClient));
        }
        for (int logs = 1; logs <= 100; logs++) {
            MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(Blocks.f_49999_.m_49966_(), player));
            // One message per fifth log: after log 7 there is 7 / 5 = 1, after log 100 there are
            // 20, at indices 0 to 19.
            assertEquals(logs / 5, player.messages.size());
        }
        assertMessage("You feel the forest watching you... ", 0x00FF00, player.messages.get(0));
        // No block is placed while the logs are broken; the change comes only with the next server
        // tick.
        assertTrue(onClient.messages.isEmpty() && level.blocks.isEmpty());

        server.tick();
        // Index 20 is the 21st message, right after the 20 warnings.
        assertMessage("Nature’s Wrath awakens! ", 0xFF0000, player.messages.get(20));
        BlockPos at = player.m_20183_();
        // The player's block is (10, 64, -4), so every changed block lies in a 5 by 5 square
        // around it on layer 64.
        assertTrue(level.blocks.keySet().stream().allMatch(pos -> pos.y() == at.y() && Math.abs(pos.x() - at.x()) <= 2 && Math.abs(pos.z() - at.z()) <= 2));
        // Exactly these two states are placed, and both of them appear.
        assertEquals(Set.of(Blocks.f_49999_.m_49966_(), Blocks.f_50083_.m_49966_()), Set.copyOf(level.blocks.values()));

        // The 101st log adds no message, since 101 is not a multiple of 5, but must bring an
        // effect lasting 60 ticks.
        MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(Blocks.f_49999_.m_49966_(), player));
        assertTrue(player.effects.get(0).effect == MobEffects.f_19614_ && player.effects.get(0).duration == 60);
    }

    @Test
    void serverTicksBringPhrasesThenEffectsAndADroppedItemIsNotDuplicated() {
        List<ServerPlayer> players = List.of(join("Steve"), join("Alex"));
        // The stack goes into the first empty slot, 0, which is also the selected slot, so it is
        // the held item below.
        players.forEach(player -> player.m_150109_().m_36054_(new ItemStack(Items.f_41859_, 64)));
        tick(3600);
        // After 3600 ticks each player's first message is gray.
        players.forEach(player -> assertEquals(0x808080, player.messages.get(0).style.color()));
        tick(2400);
        // After 6000 ticks in all, each player has exactly two messages.
        players.forEach(player -> assertEquals(2, player.messages.size()));

        ServerPlayer steve = players.get(0);
        // Up to 200 rounds of 6000 ticks, 1,200,000 ticks in all, until Steve drops something.
        for (int round = 0; round < 200 && steve.dropped.isEmpty(); round++) {
            tick(6000);
        }
        // Only one item leaves the held stack of 64, so the drop has to split it off rather than
        // copy it or drop the whole stack.
        assertEquals(List.of(63, 1), List.of(steve.m_21205_().count, steve.dropped.get(0).count));
    }

    private void tick(int times) {
        for (int i = 0; i < times; i++) {
            server.tick();
        }
    }
}
