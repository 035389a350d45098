// Stand-in for Brigadier's ArgumentType: parses one word into a number within min..max.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandSyntaxException;

import java.util.function.Function;

public record ArgumentType<T extends Comparable<T>>(String kind, T min, T max, Function<String, T> parser) {

    public T parse(String word) throws CommandSyntaxException {
        T value = null;
        try {
            if (word.matches("-?[0-9.]+")) value = parser.apply(word);
        } catch (NumberFormatException ignored) {
        }
        if (value == null) throw new CommandSyntaxException("Expected " + kind + ", found '" + word + "'");
        if (value.compareTo(min) < 0) throw new CommandSyntaxException(value + " is below the minimum " + min);
        if (value.compareTo(max) > 0) throw new CommandSyntaxException(value + " is above the maximum " + max);
        return value;
    }
}
