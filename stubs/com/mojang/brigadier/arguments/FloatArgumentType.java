// Stand-in for Brigadier's FloatArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandContext;

public class FloatArgumentType {

    public static ArgumentType<Float> floatArg(float min, float max) {
        return new ArgumentType<>("a number", min, max, Float::valueOf);
    }

    public static float getFloat(CommandContext<?> context, String name) {
        return (Float) context.arguments().get(name);
    }
}
