// Stand-in for Brigadier's IntegerArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandContext;

public class IntegerArgumentType {

    public static ArgumentType<Integer> integer(int min, int max) {
        return new ArgumentType<>("a whole number", min, max, Integer::valueOf);
    }

    public static int getInteger(CommandContext<?> context, String name) {
        return (Integer) context.arguments().get(name);
    }
}
