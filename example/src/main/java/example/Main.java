/*
 * Calls every main entrypoint and then every client one, starts three named daemon threads that
 * only sleep, and fires command registration and client join through the event invokers. It then
 * rewrites config/threads.json, runs the threads reload command through the same dispatcher and
 * fires disconnect, printing the named threads' priorities after join, reload and disconnect. For
 * the bottled-wind item, it builds a server world, uses the bottle, ticks until a message arrives
 * or 100 ticks pass, then uses it again with an item in the off hand. Last it draws a bow on a
 * client world for 20 ticks, fires END_CLIENT_TICK once and prints what the world's particle list
 * holds.
 */
package example;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

/**
 * Does the loader's and the game's part: starts every mod through its fabric.mod.json, then runs
 * what each mod does.
 */
public class Main {
    public static void main(String[] args) throws Exception {
        FabricLoader loader = FabricLoader.getInstance();
        // Every main entrypoint runs before any client one, the order Fabric Loader uses.
        for (ModInitializer mod : loader.getEntrypoints("main", ModInitializer.class)) {
            mod.onInitialize();
            System.out.println("Loaded " + mod.getClass().getName());
        }
        for (ClientModInitializer mod : loader.getEntrypoints("client", ClientModInitializer.class)) {
            mod.onInitializeClient();
            System.out.println("Loaded client " + mod.getClass().getName());
        }

        // These daemon threads sleep forever, so printPriorities finds a thread under each name,
        // and they do not keep the JVM running once main returns.
        for (String name : new String[] {"Render thread", "Server thread", "Sound engine"}) {
            Thread thread = new Thread(() -> {
                try {
                    Thread.sleep(Long.MAX_VALUE);
                } catch (InterruptedException ignored) {
                }
            }, name);
            thread.setDaemon(true);
            thread.start();
        }
        CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
        // Registration fires before execute below, so the threads command exists by then; the
        // second argument is null.
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, null);

        class_310 client = class_310.method_1551();
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_634(), null, client);
        printPriorities("After join");

        // The player edits the config, then reloads it in game.
        Path configFile = loader.getConfigDir().resolve("threads.json");
        // threads.json must exist by now; Files.readString throws otherwise and main stops.
        JsonObject config = JsonParser.parseString(Files.readString(configFile)).getAsJsonObject();
        config.addProperty("renderThreadPriority", 10);
        config.addProperty("serverThreadPriority", 8);
        config.addProperty("debug", true);
        Files.writeString(configFile, config.toString());
        // The lambda serves as the command source, since FabricClientCommandSource has only
        // sendFeedback; a line with no matching command throws CommandSyntaxException out of main.
        dispatcher.execute("threads reload", message -> System.out.println("Feedback: " + message.getString()));
        printPriorities("After reload");
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new class_634(), client);
        printPriorities("After disconnect");

        // Bottled Wind: a server world with a structure 320 blocks east and stone near it.
        class_1792 bottle = class_7923.field_41178.method_10223(class_2960.method_60655("bottled-wind", "bottled_wind"));
        class_3218 server = new class_3218(new class_2874(false));
        class_3195 tower = class_2378.method_10230(server.method_30349().method_30530(class_7924.field_41246), class_2960.method_60655("minecraft", "tower"), new class_3195() { });
        server.method_22342(20, 0, class_2806.field_16423).method_12184(tower, new class_3449(new class_3341(320, 60, 0, 339, 79, 19)));
        for (int x = 256; x <= 320; x++) {
            for (int z = -63; z <= 0; z++) server.method_8501(new class_2338(x, 70, z), class_2246.field_10340.method_9564());
        }
        class_1657 explorer = new class_1657(server) { };
        explorer.method_5814(0.5, 64, 0.5);
        explorer.method_36456(-90);
        explorer.method_6122(class_1268.field_5808, new class_1799(bottle));
        bottle.method_7836(server, explorer, class_1268.field_5808);
        // Stops at the first message or after 100 ticks.
        for (int tick = 0; tick < 100 && explorer.getMessages().isEmpty(); tick++) explorer.method_5773();
        // Putting class_1802.field_8634 in the off hand before the second use matches the teleport
        // setup in BottledWindTest.
        explorer.method_6122(class_1268.field_5810, new class_1799(class_1802.field_8634));
        bottle.method_7836(server, explorer, class_1268.field_5808);
        explorer.getMessages().forEach(message -> System.out.println("Message: " + message.getString()));
        System.out.println("Explorer at " + explorer.method_19538());

        // Trajectory preview: a player on flat ground draws a bow for 20 ticks, then the client ticks.
        class_638 world = new class_638();
        for (int x = -8; x <= 8; x++) {
            for (int z = -8; z <= 80; z++) world.method_8501(new class_2338(x, 63, z), class_2246.field_10340.method_9564());
        }
        class_746 archer = new class_746(world);
        archer.method_5814(0.5, 64, 0.5);
        archer.method_6122(class_1268.field_5808, new class_1799(class_1802.field_8102));
        // Listeners of END_CLIENT_TICK receive only the client, so its world and player fields
        // must point at this world and archer first.
        client.field_1687 = world;
        client.field_1724 = archer;
        archer.method_6019(class_1268.field_5808);
        for (int tick = 0; tick < 20; tick++) archer.method_5773();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        List<class_243> path = world.getParticles();
        // If no particle was added, path.get throws IndexOutOfBoundsException.
        System.out.println("Bow preview: " + path.size() + " particles, ending at " + path.get(path.size() - 1));
    }

    /**
     * Matches whole thread names among all live threads, in no fixed order, so any other thread
     * with one of these names is printed too.
     */
    private static void printPriorities(String when) {
        Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.getName().matches("Render thread|Server thread|Sound engine"))
                .forEach(thread -> System.out.println(when + ": " + thread.getName() + " priority " + thread.getPriority()));
    }
}
