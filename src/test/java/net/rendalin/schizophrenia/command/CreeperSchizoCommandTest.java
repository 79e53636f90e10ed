package net.rendalin.schizophrenia.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.rendalin.schizophrenia.event.InteractiveMod;

class CreeperSchizoCommandTest {
    @Test
    void anOperatorSpawnsTheCreeperAndOthersAreRefused() throws Exception {
        new InteractiveMod();
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        Level level = new Level(new MinecraftServer(), false);
        ServerPlayer operator = new ServerPlayer(level, "Op");
        operator.m_6034_(10.5, 64, -3.5);

        dispatcher.execute("spawnSchizoCreeper", new CommandSourceStack(operator, 2));

        ArmorStand creeper = (ArmorStand) level.entities.get(0);
        assertTrue(creeper.invisible && creeper.customNameVisible);
        assertEquals("Creeper", creeper.customName.text);
        assertTrue(Math.abs(creeper.m_20185_() - 10.5) <= 2 && Math.abs(creeper.m_20189_() + 3.5) <= 2);
        assertEquals("sound f_11837_", level.played.get(0).what());
        assertEquals(creeper.m_20183_(), BlockPos.m_274446_(level.played.get(0).at()));
        assertEquals("Schizo Creeper spawned!", operator.messages.get(0).text);

        CommandSourceStack guest = new CommandSourceStack(new ServerPlayer(level, "Guest"), 0);
        assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("spawnSchizoCreeper", guest));
        assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("spawnSchizoCreeper", new CommandSourceStack(null, 4)));
        assertEquals(1, level.entities.size());
    }
}
