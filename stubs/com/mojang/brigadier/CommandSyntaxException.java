// Stand-in for Brigadier's CommandSyntaxException: a rejected command, with what was wrong.
package com.mojang.brigadier;

public class CommandSyntaxException extends Exception {

    public CommandSyntaxException(String message) {
        super(message);
    }
}
