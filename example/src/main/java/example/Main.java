package example;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.class_634;

/**
 * Does the loader's and the game's part: starts every mod through its fabric.mod.json, then runs
 * what each mod does.
 */
public class Main {
    public static void main(String[] args) throws Exception {
        FabricLoader loader = FabricLoader.getInstance();
        for (ModInitializer mod : loader.getEntrypoints("main", ModInitializer.class)) {
            mod.onInitialize();
            System.out.println("Loaded " + mod.getClass().getName());
        }
        for (ClientModInitializer mod : loader.getEntrypoints("client", ClientModInitializer.class)) {
            mod.onInitializeClient();
            System.out.println("Loaded client " + mod.getClass().getName());
        }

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
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, null);

        class_310 client = class_310.method_1551();
        ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_634(), null, client);
        printPriorities("After join");

        // The player edits the config, then reloads it in game.
        Path configFile = loader.getConfigDir().resolve("threads.json");
        JsonObject config = JsonParser.parseString(Files.readString(configFile)).getAsJsonObject();
        config.addProperty("renderThreadPriority", 10);
        config.addProperty("serverThreadPriority", 8);
        config.addProperty("debug", true);
        Files.writeString(configFile, config.toString());
        dispatcher.execute("threads reload", message -> System.out.println("Feedback: " + message.getString()));
        printPriorities("After reload");
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new class_634(), client);
        printPriorities("After disconnect");
    }

    private static void printPriorities(String when) {
        Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.getName().matches("Render thread|Server thread|Sound engine"))
                .forEach(thread -> System.out.println(when + ": " + thread.getName() + " priority " + thread.getPriority()));
    }
}
