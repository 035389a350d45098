// Stand-in for Minecraft's client: the game, played from standard input one line at a time.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.CommandSyntaxException;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.util.Scanner;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.loader.launch.Launcher;

public class class_310 {

    private static final class_310 INSTANCE = new class_310();
    // The game's default window at GUI scale 2.
    private final class_1041 window = new class_1041(427, 240);
    private class_437 screen;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_1041 method_22683() {
        return window;
    }

    public void method_1507(class_437 screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, window.width(), window.height());
    }

    public static void main() throws Exception {
        Launcher.entrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
        ClientCommandRegistrationCallback.EVENT.forEach(listener -> listener.register(dispatcher, null));
        FabricClientCommandSource chat = text -> System.out.println("[chat] " + text.string().replaceAll("\u00a7.", ""));
        class_337 bossBarHud = new class_337();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            String[] words = line.split(" ");
            class_437 screen = INSTANCE.screen;
            if (line.startsWith("/")) {
                try {
                    dispatcher.execute(line.substring(1), chat);
                } catch (CommandSyntaxException e) {
                    chat.sendFeedback(class_2561.method_43470(e.getMessage()));
                }
            } else if (line.equals("config")) {
                // Mod Menu's config button: its mod list, with the mod's config screen over it.
                class_437 mods = new class_437(class_2561.method_43470("Mods")) {
                };
                INSTANCE.method_1507(mods);
                for (ModMenuApi api : Launcher.entrypoints("modmenu", ModMenuApi.class)) {
                    INSTANCE.method_1507(api.getModConfigScreenFactory().create(mods));
                }
            } else if (words[0].equals("click") && screen != null) {
                screen.click(Double.parseDouble(words[1]), Double.parseDouble(words[2]));
            } else if (line.equals("esc") && screen != null) {
                screen.method_25419();
            } else if (line.equals("render")) {
                class_332 context = new class_332();
                bossBarHud.method_1796(context);
                System.out.println(screen == null ? "screen: none" : "screen \"" + screen.field_22785.string() + "\"");
                if (screen != null) screen.method_25394(context, 0, 0, 0);
            }
        }
    }
}
