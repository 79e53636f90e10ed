/*
 * Registers a Brigadier command that spawns the fake creeper next to the player who runs it and
 * then reports success back to the command source.
 */
package net.rendalin.schizophrenia.command;

import com.mojang.brigadier.CommandDispatcher;

import net.rendalin.schizophrenia.event.CreeperSchizo;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class CreeperSchizoCommand {

    /**
     * Called when commands are registered; the requires predicate passes 2 to m_6761_ on the
     * source, and Brigadier hides and refuses the command for sources that fail it.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("spawnSchizoCreeper")
                .requires(commandSource -> commandSource.m_6761_(2))
                .executes(context -> {
                    CommandSourceStack source = context.getSource();
                    ServerPlayer player = source.m_81375_();
                    CreeperSchizo.spawnPseudoCreeper(player);
                    source.m_288197_(() -> Component.m_237113_("Schizo Creeper spawned!"), true);
                    // Brigadier treats this return value as the command's result count; this path
                    // leaves CreeperSchizo's spawn timer untouched.
                    return 1;
                }));
    }
}
