// Stand-in for Fabric Loader: reads every fabric.mod.json on the class path and creates the classes
// listed under an entrypoint key. The game directory is the working directory.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public interface FabricLoader {
    static FabricLoader getInstance() { return Loader.INSTANCE; }

    Path getConfigDir();

    <T> List<T> getEntrypoints(String key, Class<T> type);

    final class Loader implements FabricLoader {
        private static final Loader INSTANCE = new Loader();

        @Override
        public Path getConfigDir() {
            try {
                return Files.createDirectories(Path.of("config"));
            } catch (IOException exception) {
                throw new UncheckedIOException(exception);
            }
        }

        @Override
        public <T> List<T> getEntrypoints(String key, Class<T> type) {
            // Each call loads the classes again and constructs new objects, so Main and every test
            // class get fresh instances; Fabric Loader creates an entrypoint once and returns that
            // same object on later calls.
            List<T> entrypoints = new ArrayList<>();
            try {
                ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
                for (URL url : Collections.list(classLoader.getResources("fabric.mod.json"))) {
                    try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                        JsonObject entrypointMap = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
                        if (entrypointMap == null || !entrypointMap.has(key)) continue;
                        for (JsonElement entry : entrypointMap.getAsJsonArray(key)) {
                            // An object entry gives its value and any adapter field is skipped;
                            // every name must be a class with a public no-argument constructor, so
                            // member references such as Class::field, which Fabric Loader's
                            // default adapter accepts, fail here with ClassNotFoundException.
                            String className = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
                            entrypoints.add(type.cast(Class.forName(className, true, classLoader).getConstructor().newInstance()));
                        }
                    }
                }
            } catch (IOException exception) {
                throw new UncheckedIOException(exception);
            } catch (ReflectiveOperationException exception) {
                // Any entrypoint that cannot be created stops the whole call with
                // IllegalStateException; Fabric Loader reports such failures as its own
                // EntrypointException.
                throw new IllegalStateException("Could not create an entrypoint for " + key, exception);
            }
            return entrypoints;
        }
    }
}
