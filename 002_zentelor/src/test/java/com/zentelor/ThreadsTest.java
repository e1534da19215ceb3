package com.zentelor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.class_634;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Runs in order: the first start writes the file that the later tests edit.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ThreadsTest {
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("threads.json");
    private static final Map<String, Thread> THREADS = new java.util.HashMap<>();
    private static final CommandDispatcher<FabricClientCommandSource> DISPATCHER = new CommandDispatcher<>();
    private static final List<String> FEEDBACK = new ArrayList<>();

    @BeforeAll
    static void start() throws Exception {
        Files.deleteIfExists(FILE);
        for (String name : new String[] {"Render thread", "Server thread", "Sound engine", "Worker", "Kept"}) {
            Thread thread = new Thread(() -> {
                try {
                    Thread.sleep(Long.MAX_VALUE);
                } catch (InterruptedException ignored) {
                }
            }, name);
            thread.setDaemon(true);
            thread.start();
            THREADS.put(name, thread);
        }
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        ClientCommandRegistrationCallback.EVENT.invoker().register(DISPATCHER, null);
    }

    private static void writeConfig(String json) throws Exception {
        Files.writeString(FILE, json);
    }

    private static void join() {
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_634(), null, class_310.method_1551());
    }

    private static int priority(String name) {
        return THREADS.get(name).getPriority();
    }

    private static void resetAll() {
        THREADS.values().forEach(thread -> thread.setPriority(Thread.NORM_PRIORITY));
    }

    @Test
    @Order(1)
    void firstStartWritesDefaults() throws Exception {
        JsonObject json = JsonParser.parseString(Files.readString(FILE)).getAsJsonObject();
        assertEquals(ThreadList.RENDER.defaultPriority(), json.get("renderThreadPriority").getAsInt());
        assertEquals(ThreadList.SOUND_ENGINE.defaultPriority(), json.get("soundEngineThreadPriority").getAsInt());
        assertEquals(0, json.get("everyOtherThreadPriority").getAsInt());
        assertEquals(0, json.getAsJsonArray("threadBlacklist").size());
        assertEquals(false, json.get("debug").getAsBoolean());

        resetAll();
        join();
        assertEquals(ThreadList.SERVER.defaultPriority(), priority("Server thread"));
        assertEquals(Thread.NORM_PRIORITY, priority("Worker"));
    }

    @Test
    @Order(2)
    void reloadAppliesAtOnce() throws Exception {
        writeConfig("{\"renderThreadPriority\": 15, \"serverThreadPriority\": 0, \"soundEngineThreadPriority\": 7,"
                + " \"everyOtherThreadPriority\": 3, \"threadBlacklist\": [\"Kept\"], \"debug\": true}");
        DISPATCHER.execute("threads reload", message -> FEEDBACK.add(message.getString()));

        assertEquals(List.of("Reloaded"), FEEDBACK);
        assertEquals(10, priority("Render thread"));
        assertEquals(1, priority("Server thread"));
        assertEquals(7, priority("Sound engine"));
        assertEquals(3, priority("Worker"));
        assertEquals(Thread.NORM_PRIORITY, priority("Kept"));
    }

    @Test
    @Order(3)
    void joinAppliesPrioritiesAndLogsWithDebug() {
        resetAll();
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            join();
        } finally {
            System.setErr(err);
        }

        assertEquals(10, priority("Render thread"));
        assertEquals(1, priority("Server thread"));
        assertEquals(7, priority("Sound engine"));
        assertEquals(3, priority("Worker"));
        assertEquals(Thread.NORM_PRIORITY, priority("Kept"));
        assertTrue(log.toString().contains("Set priority from 5 to 10 for Render thread."), log::toString);
        assertTrue(log.toString().contains("Changed priority for Worker to 3."), log::toString);
    }

    @Test
    @Order(4)
    void disconnectRestoresDefaults() {
        join();
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new class_634(), class_310.method_1551());

        assertEquals(ThreadList.RENDER.defaultPriority(), priority("Render thread"));
        assertEquals(ThreadList.SERVER.defaultPriority(), priority("Server thread"));
        assertEquals(ThreadList.SOUND_ENGINE.defaultPriority(), priority("Sound engine"));
        assertEquals(3, priority("Worker"));
    }

    @Test
    @Order(5)
    void brokenFileIsRewrittenWhileValuesStay() throws Exception {
        writeConfig("{\"renderThreadPriority\": ");
        DISPATCHER.execute("threads reload", message -> FEEDBACK.add(message.getString()));

        assertEquals(ThreadList.RENDER.defaultPriority(), JsonParser.parseString(Files.readString(FILE)).getAsJsonObject().get("renderThreadPriority").getAsInt());
        assertEquals(10, priority("Render thread"));
        assertEquals(1, priority("Server thread"));
    }
}
