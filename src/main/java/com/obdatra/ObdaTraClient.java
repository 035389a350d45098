/*
 * Client entry point that loads the config into the static CONFIG and registers a client-side
 * "bossbar" command tree that reads and rewrites it. The screen, the commands and the render mixin
 * all work on that one instance. Each subcommand that changes a value sets CONFIG's fields, saves
 * the file at once and echoes the new value with § colour codes. The bare "scale" and "offset"
 * forms only report the current values.
 */
package com.obdatra;

import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.minecraft.class_2561;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public class ObdaTraClient implements ClientModInitializer {

    public static final Logger LOGGER = LoggerFactory.getLogger("obdatra");
    /**
     * The single mutable instance read and written directly by the screen, the command handlers
     * and BossBarHudMixin.
     */
    public static ObdaTraConfig CONFIG;

    @Override
    public void onInitializeClient() {
        // load() never returns null, because it falls back to a fresh default instance, so the
        // handlers below can dereference CONFIG without checks.
        CONFIG = ObdaTraConfig.load();
        LOGGER.info("BossBar Resizer loaded! Scale: {}", CONFIG.scale);

        // The tree accepts "bossbar scale <0.1..5.0>", "bossbar scale", "bossbar offset <x> <y>"
        // with each value in -500..500, "bossbar offset" and "bossbar reset". Brigadier rejects an
        // out-of-range argument such as "scale 6" before any executes runs, so CONFIG is left
        // untouched.
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) ->
                dispatcher.register(
                        ClientCommandManager.literal("bossbar")
                                .then(ClientCommandManager.literal("scale")
                                        .then(ClientCommandManager.argument("scale", FloatArgumentType.floatArg(0.1f, 5.0f))
                                                .executes(ctx -> {
                                                    // floatArg already bounds the value to 0.1..5.0,
                                                    // which is wider than the screen slider's 0.1..3.0.
                                                    float newScale = FloatArgumentType.getFloat(ctx, "scale");
                                                    CONFIG.scale = newScale;
                                                    CONFIG.save();
                                                    // §a and §e switch the text to green and yellow. The
                                                    // float is appended in Java's default form, for
                                                    // example 1.5.
                                                    ctx.getSource().sendFeedback(class_2561.method_43470("§aBossBar scale set to §e" + newScale));
                                                    return 1;
                                                }))
                                        .executes(ctx -> {
                                            // Runs when "scale" has no argument and reports the
                                            // value without saving.
                                            ctx.getSource().sendFeedback(class_2561.method_43470("§aCurrent bossbar scale: §e" + CONFIG.scale));
                                            return 1;
                                        })
                                )
                                .then(ClientCommandManager.literal("offset")
                                        .then(ClientCommandManager.argument("x", IntegerArgumentType.integer(-500, 500))
                                                .then(ClientCommandManager.argument("y", IntegerArgumentType.integer(-500, 500))
                                                        .executes(ctx -> {
                                                            // x and y are only accepted together; "offset 10"
                                                            // alone reaches no executes and fails as incomplete.
                                                            int x = IntegerArgumentType.getInteger(ctx, "x");
                                                            int y = IntegerArgumentType.getInteger(ctx, "y");
                                                            CONFIG.offsetX = x;
                                                            CONFIG.offsetY = y;
                                                            CONFIG.save();
                                                            ctx.getSource().sendFeedback(class_2561.method_43470("§aBossBar offset set to §e(" + x + ", " + y + ")"));
                                                            return 1;
                                                        })))
                                        .executes(ctx -> {
                                            // The bare "offset" reports both values, for example
                                            // "(0, 0)", and saves nothing.
                                            ctx.getSource().sendFeedback(class_2561.method_43470("§aCurrent bossbar offset: §e("
                                                    + CONFIG.offsetX + ", " + CONFIG.offsetY + ")"));
                                            return 1;
                                        })
                                )
                                .then(ClientCommandManager.literal("reset")
                                        .executes(ctx -> {
                                            // These match ObdaTraConfig's field defaults and the
                                            // screen's Reset. With all three at default, the mixin
                                            // leaves rendering unchanged.
                                            CONFIG.scale = 1.0f;
                                            CONFIG.offsetX = 0;
                                            CONFIG.offsetY = 0;
                                            CONFIG.save();
                                            ctx.getSource().sendFeedback(class_2561.method_43470("§aBossBar reset to default."));
                                            return 1;
                                        })
                                )
                )
        );
    }
}
