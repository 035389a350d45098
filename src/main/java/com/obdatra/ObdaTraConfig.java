/*
 * Stores scale and offsets as public fields and persists them as pretty-printed JSON in
 * bossbar-resizer.json under the Fabric config directory using Gson. load reads and clamps the
 * file, or writes a default one. save overwrites the file with the current fields and only logs a
 * failure.
 */
package com.obdatra;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

@Environment(EnvType.CLIENT)
public class ObdaTraConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_PATH =
            FabricLoader.getInstance().getConfigDir().resolve("bossbar-resizer.json");

    /**
     * Gson builds the object through the implicit no-arg constructor, so fields missing from the
     * file keep these defaults.
     */
    public float scale = 1.0f;
    public int offsetX = 0;
    public int offsetY = 0;

    public static ObdaTraConfig load() {
        if (Files.exists(CONFIG_PATH)) {
            try (Reader reader = Files.newBufferedReader(CONFIG_PATH)) {
                ObdaTraConfig config = GSON.fromJson(reader, ObdaTraConfig.class);
                // An empty file parses to null; fall back to defaults
                if (config != null) {
                    // Only scale is clamped to 0.1..5.0, so 7 becomes 5.0 and 0 becomes 0.1. The
                    // offsets are taken as stored.
                    config.scale = Math.max(0.1f, Math.min(5.0f, config.scale));
                    return config;
                }
            } catch (IOException | JsonParseException e) {
                // After a read or parse error, control falls through to the defaults below, which
                // overwrite the unreadable file.
                ObdaTraClient.LOGGER.error("Failed to load config, using defaults.", e);
            }
        }
        ObdaTraConfig config = new ObdaTraConfig();
        // Runs for a missing file, an empty one or a failed load, so afterwards the file holds
        // defaults.
        config.save();
        return config;
    }

    public void save() {
        // newBufferedWriter creates or truncates the file. A failure is only logged, so the values
        // stay in memory for the rest of the session.
        try (Writer writer = Files.newBufferedWriter(CONFIG_PATH)) {
            GSON.toJson(this, writer);
        } catch (IOException e) {
            ObdaTraClient.LOGGER.error("Failed to save config.", e);
        }
    }
}
