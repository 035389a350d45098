package com.obdatra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BossBarResizerTest {

    private static final String DEFAULTS = "{\"scale\":1.0,\"offsetX\":0,\"offsetY\":0}";

    @TempDir
    Path game;

    // Runs the README's start in the game folder and types the lines.
    private String play(String... lines) throws Exception {
        Process process = new ProcessBuilder("java", "-cp", System.getProperty("java.class.path"),
                "net.fabricmc.loader.launch.Launcher").directory(game.toFile()).start();
        process.getOutputStream().write(String.join("\n", lines).getBytes());
        process.getOutputStream().close();
        String out = new String(process.getInputStream().readAllBytes());
        assertEquals(0, process.waitFor());
        return out;
    }

    // Writes the config file if given; returns it without white space.
    private String config(String... text) throws Exception {
        Path file = game.resolve("config/bossbar-resizer.json");
        if (text.length > 0) Files.writeString(Files.createDirectories(file.getParent()).resolve(file), text[0]);
        return Files.readString(file).replaceAll("\\s", "");
    }

    @Test
    void startLoadsTheConfigOrWritesTheDefaults() throws Exception {
        play();
        assertEquals(DEFAULTS, config());
        config("{\"scale\": 9}");
        assertEquals("[chat] Current bossbar scale: 5.0\n", play("/bossbar scale"));
        config("");
        play();
        assertEquals(DEFAULTS, config());
        config("{");
        play();
        assertEquals(DEFAULTS, config());
    }

    @Test
    void scaleAndOffsetReportAndSave() throws Exception {
        assertEquals("[chat] BossBar scale set to 2.5\n[chat] Current bossbar scale: 2.5\n"
                + "[chat] BossBar offset set to (10, -20)\n[chat] Current bossbar offset: (10, -20)\n",
                play("/bossbar scale 2.5", "/bossbar scale", "/bossbar offset 10 -20", "/bossbar offset"));
        assertEquals("{\"scale\":2.5,\"offsetX\":10,\"offsetY\":-20}", config());
    }

    @Test
    void rejectedCommandsPrintAnErrorAndLeaveTheConfig() throws Exception {
        String saved = config("{\"scale\":2.0,\"offsetX\":1,\"offsetY\":2}");
        assertEquals("[chat] 9.0 is above the maximum 5.0\n[chat] Unknown or incomplete command\n",
                play("/bossbar scale 9", "/bossbar offset 10"));
        assertEquals(saved, config());
    }

    @Test
    void configScreenOpensAtTheSavedValuesAndSaves() throws Exception {
        String out = play("/bossbar scale 2.5", "config", "render", "click 273 70", "click 263 130", "click 112 170",
                "render");
        assertTrue(out.contains("widget \"Scale: 2.50\" 113.0,60.0 200x20\nwidget \"Offset X: 0\""), out);
        assertTrue(out.endsWith("text \"BossBar Resizer\" 213.0,35.0\nrect -7.930023,262.0 432.51,274.09998\n"
                + "screen \"Mods\"\n"), out);
        assertEquals("{\"scale\":2.42,\"offsetX\":0,\"offsetY\":250}", config());
    }

    @Test
    void configScreenResetWritesTheDefaultsAndReopens() throws Exception {
        String out = play("/bossbar scale 2.5", "/bossbar offset 10 -20", "config", "click 220 170", "render");
        assertEquals(DEFAULTS, config());
        assertTrue(out.contains("rect 122.0,12.0 304.0,17.0\nscreen \"BossBar Resizer\"\nwidget \"Scale: 1.00\""), out);
    }

    @Test
    void configScreenCancelAndEscapeWriteNothing() throws Exception {
        String out = play("/bossbar scale 2.5", "config", "click 163 70", "render", "click 170 200", "render",
                "config", "click 163 70", "esc", "render");
        String mods = "rect -15.25,12.0 439.75,24.5\nscreen \"Mods\"\n";
        assertTrue(out.contains("widget \"Scale: 0.83\""), out);
        assertTrue(out.endsWith("text \"BossBar Resizer\" 213.0,35.0\n" + mods + mods), out);
        assertEquals("{\"scale\":2.5,\"offsetX\":0,\"offsetY\":0}", config());
    }

    @Test
    void bossBarIsDrawnScaledAboutTheTopCentreAndShiftedUntilReset() throws Exception {
        String atDefaults = "rect 122.0,12.0 304.0,17.0\nscreen: none\n";
        assertEquals(atDefaults + "[chat] BossBar scale set to 2.0\n[chat] BossBar offset set to (10, -20)\n"
                + "rect 40.5,-8.0 404.5,2.0\nscreen: none\n[chat] BossBar reset to default.\n" + atDefaults,
                play("render", "/bossbar scale 2", "/bossbar offset 10 -20", "render", "/bossbar reset", "render"));
        assertEquals(DEFAULTS, config());
    }
}
