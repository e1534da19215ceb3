package com.zentelor;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class Config {
    /**
     * The priority for the render thread, defaults to minecraft's default.
     */
    private int renderThreadPriority = ThreadList.RENDER.defaultPriority();

    /**
     * The priority for the server thread, defaults to minecraft's default.
     */
    private int serverThreadPriority = ThreadList.SERVER.defaultPriority();

    /**
     * The priority for the sound engine thread, defaults to minecraft's default.
     */
    private int soundEngineThreadPriority = ThreadList.SOUND_ENGINE.defaultPriority();

    /**
     * The priority for every existing thread that isn't listed above, defaults to 0 (No change).
     */
    private int everyOtherThreadPriority = 0;

    /**
     * Priority won't get adjusted for threads in here. Thread.getName() is used as the identifier.
     */
    private String[] threadBlacklist = new String[] {};

    /**
     * Logs changed and new priorities in the console, use for testing.
     */
    private boolean debug = false;

    // Getters

    public int renderThreadPriority() {
        return this.renderThreadPriority;
    }

    public int serverThreadPriority() {
        return this.serverThreadPriority;
    }

    public int soundEngineThreadPriority() {
        return this.soundEngineThreadPriority;
    }

    public int everyOtherThreadPriority() {
        return this.everyOtherThreadPriority;
    }

    public String[] threadBlacklist() {
        return this.threadBlacklist;
    }

    public boolean debug() {
        return this.debug;
    }

    /**
     * Initializes a new config file if it doesn't exist.
     */
    public Config init() {
        try {
            // Defaults are written only when the file is missing. An existing but unreadable file
            // is left untouched here.
            if (!Threads.CONFIG_FILE.toFile().exists()) {
                Files.write(Threads.CONFIG_FILE, Threads.GSON.toJson(new Config()).getBytes());
            }

            return fromJson(Threads.GSON, Threads.CONFIG_FILE);
        } catch (final JsonSyntaxException | IOException exception) {
            exception.printStackTrace();
        }

        // Reached only after an exception. The defaults are used without rewriting the file.
        return new Config();
    }

    /**
     * Reloads the config file.
     */
    public void reload() {
        try {
            final Config config = Config.fromJson(Threads.GSON, Threads.CONFIG_FILE);

            // Assign everything here so all references to the config stay the same
            this.renderThreadPriority = config.renderThreadPriority;
            this.serverThreadPriority = config.serverThreadPriority;
            this.soundEngineThreadPriority = config.soundEngineThreadPriority;
            this.everyOtherThreadPriority = config.everyOtherThreadPriority;
            this.threadBlacklist = config.threadBlacklist;
            // If parsing fails, none of these assignments run, so the previous in-memory values
            // stay active.
            this.debug = config.debug;
        } catch (final JsonSyntaxException | IOException exception) {
            // Try creating a new file if this one got messed up
            try {
                // The broken file is overwritten with defaults, but the defaults take effect only
                // on the next successful reload.
                Files.write(Threads.CONFIG_FILE, Threads.GSON.toJson(new Config()).getBytes());
            } catch (final IOException exception2) {
                exception2.printStackTrace();
            }

            exception.printStackTrace();
        }
    }

    /**
     * Creates a new Config object using a JsonObject.
     */
    private static Config fromJson(final Gson gson, final Path path) throws JsonSyntaxException, IOException {
        // The whole file is parsed as one object over the defaults, so an empty file or a missing
        // key keeps the default value, and every key below is read from it.
        final JsonObject json = gson.toJsonTree(new Config()).getAsJsonObject();
        final JsonObject file = gson.fromJson(Files.readString(path), JsonObject.class);
        if (file != null) {
            file.asMap().forEach(json::add);
        }

        final Config config = new Config();

        // Named threads are clamped to Thread's legal range 1..10, so setPriority never gets an
        // out-of-range value. For example, 15 is stored as 10 and 0 is stored as 1.
        config.renderThreadPriority = Math.clamp(json.get("renderThreadPriority").getAsInt(), 1, 10);
        config.serverThreadPriority = Math.clamp(json.get("serverThreadPriority").getAsInt(), 1, 10);
        config.soundEngineThreadPriority = Math.clamp(json.get("soundEngineThreadPriority").getAsInt(), 1, 10);
        // Unlike the named threads, this one allows 0, which applyForEveryThread treats as "leave
        // other threads alone".
        config.everyOtherThreadPriority = Math.clamp(json.get("everyOtherThreadPriority").getAsInt(), 0, 10);
        // Blacklist entries are kept as plain strings and later matched exactly against
        // Thread.getName().
        config.threadBlacklist = json.get("threadBlacklist").getAsJsonArray().asList().stream().map(JsonElement::getAsString).toArray(String[]::new);
        config.debug = json.get("debug").getAsBoolean();

        return config;
    }
}
