// Stand-in for Brigadier's CommandDispatcher: a small working dispatcher for literal commands.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final Map<String, LiteralArgumentBuilder<S>> commands = new HashMap<>();

    public void register(LiteralArgumentBuilder<S> command) { commands.put(command.name, command); }

    /** Runs a typed command line; a command whose requirement refuses the source is not there for it. */
    public int execute(String input, S source) throws CommandSyntaxException {
        // Later words are ignored. Brigadier rejects unparsed input.
        String name = input.trim().split("\\s+")[0];
        LiteralArgumentBuilder<S> command = commands.get(name);
        if (command == null || !command.requirement.test(source) || command.command == null) {
            throw new CommandSyntaxException("Unknown command: " + name);
        }
        return command.command.run(new CommandContext<>(source));
    }
}
