/*
 * Drives the threads mod end to end through its client entrypoints, its reload command and the
 * join and disconnect events, checking the priorities of five named daemon threads and the
 * threads.json it writes. Setup deletes the config file, starts the threads and registers commands
 * into a local dispatcher. The tests then run in their declared order and share that file, the
 * threads and the collected feedback, so each depends on the state the one before it left. join
 * resets every thread to normal priority before firing the join event, so each check starts from
 * 5.
 */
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
import java.util.Arrays;
import java.util.HashMap;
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

/** In order: the first start writes the file that the later tests edit. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ThreadsTest {
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("threads.json");
    private static final Map<String, Thread> THREADS = new HashMap<>();
    private static final CommandDispatcher<FabricClientCommandSource> DISPATCHER = new CommandDispatcher<>();
    private static final List<String> FEEDBACK = new ArrayList<>();

    @BeforeAll
    static void start() throws Exception {
        // Deleting first makes the entrypoints below see a first start, whose written defaults the
        // first test checks.
        Files.deleteIfExists(FILE);
        for (String name : List.of("Render thread", "Server thread", "Sound engine", "Worker", "Kept")) {
            // Each thread sleeps until interrupted and is a daemon, so it stays alive for the
            // priority checks without holding the JVM open.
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

    private static void join() {
        THREADS.values().forEach(thread -> thread.setPriority(Thread.NORM_PRIORITY));
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_634(), null, class_310.method_1551());
    }

    private static void reload(String json) throws Exception {
        Files.writeString(FILE, json);
        // The command source records each feedback message's text, so FEEDBACK keeps growing
        // across every reload in the class.
        DISPATCHER.execute("threads reload", message -> FEEDBACK.add(message.getString()));
    }

    /** Render, server, sound engine, worker and kept thread priorities. */
    private static void assertPriorities(int... expected) {
        // The fixed order matches the argument order of assertPriorities; comparing the array
        // strings shows all five values when a check fails.
        int[] actual = List.of("Render thread", "Server thread", "Sound engine", "Worker", "Kept").stream().mapToInt(name -> THREADS.get(name).getPriority()).toArray();
        assertEquals(Arrays.toString(expected), Arrays.toString(actual));
    }

    @Test
    @Order(1)
    void firstStartWritesDefaults() throws Exception {
        JsonObject json = JsonParser.parseString(Files.readString(FILE)).getAsJsonObject();
        assertEquals(ThreadList.RENDER.defaultPriority(), json.get("renderThreadPriority").getAsInt());
        assertEquals(0, json.get("everyOtherThreadPriority").getAsInt());
        assertEquals(0, json.getAsJsonArray("threadBlacklist").size());
        assertEquals(false, json.get("debug").getAsBoolean());

        join();
        // With the written default of 0 for other threads, Worker and Kept are expected to stay at
        // the 5 that join set.
        assertPriorities(ThreadList.RENDER.defaultPriority(), ThreadList.SERVER.defaultPriority(), ThreadList.SOUND_ENGINE.defaultPriority(), 5, 5);
    }

    @Test
    @Order(2)
    void reloadClampsAndAppliesAtOnce() throws Exception {
        reload("{\"renderThreadPriority\": 15, \"serverThreadPriority\": 0, \"soundEngineThreadPriority\": 7,"
                + " \"everyOtherThreadPriority\": 3, \"threadBlacklist\": [\"Kept\"], \"debug\": true}");

        assertEquals(List.of("Reloaded"), FEEDBACK);
        // 15 is expected to clamp to 10 and 0 to 1, the Java priority range; Kept is blacklisted
        // and stays 5, and the values apply without a join.
        assertPriorities(10, 1, 7, 3, 5);
    }

    @Test
    @Order(3)
    void joinAppliesPrioritiesAndLogsWithDebug() {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Debug logging is expected on standard error, captured here and restored in finally so
        // later output goes back to the console.
        System.setErr(new PrintStream(log, true));
        try {
            join();
        } finally {
            System.setErr(err);
        }

        assertPriorities(10, 1, 7, 3, 5);
        // The log reads from 5 because join reset every thread first.
        assertTrue(log.toString().contains("Set priority from 5 to 10 for Render thread."), log::toString);
        assertTrue(log.toString().contains("Changed priority for Worker to 3."), log::toString);
    }

    @Test
    @Order(4)
    void disconnectRestoresTheNamedThreads() {
        join();
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new class_634(), class_310.method_1551());

        // Only the three named threads return to their defaults; Worker keeps 3 and Kept keeps 5.
        assertPriorities(ThreadList.RENDER.defaultPriority(), ThreadList.SERVER.defaultPriority(), ThreadList.SOUND_ENGINE.defaultPriority(), 3, 5);
    }

    @Test
    @Order(5)
    void brokenFileIsRewrittenWhileValuesStayAndMissingKeysTakeDefaults() throws Exception {
        reload("{\"renderThreadPriority\": ");

        // The broken file is rewritten with defaults, yet the priorities stay at the values from
        // the last good reload.
        assertEquals(ThreadList.RENDER.defaultPriority(), JsonParser.parseString(Files.readString(FILE)).getAsJsonObject().get("renderThreadPriority").getAsInt());
        assertPriorities(10, 1, 7, 3, 5);

        reload("{\"renderThreadPriority\": 9}");
        // Missing keys take their defaults, while Worker is expected to keep 3.
        assertPriorities(9, ThreadList.SERVER.defaultPriority(), ThreadList.SOUND_ENGINE.defaultPriority(), 3, 5);
    }
}
