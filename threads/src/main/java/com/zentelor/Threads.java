/*
 * Client entry point that creates the one ThreadsManager, which hooks world join and leave, and
 * registers a client command named after the mod id whose reload subcommand rereads the config and
 * applies priorities again.
 */
package com.zentelor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;

@Environment(EnvType.CLIENT)
public class Threads implements ClientModInitializer {
	public static final String MOD_ID = "threads";

	/**
	 * The JSON file read and rewritten by Config, in the loader's config directory.
	 */
	public static final Path CONFIG_FILE = FabricLoader.getInstance().getConfigDir().resolve(MOD_ID + ".json");

	public static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

	@Override
	public void onInitializeClient() {
		final ThreadsManager manager = new ThreadsManager();
		final LiteralArgumentBuilder<FabricClientCommandSource> command = ClientCommandManager.literal(MOD_ID);

		// The reload handler uses the manager created above, so it changes the same static config
		// the join hook reads, then reports back and returns 1.
		ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> dispatcher.register(
				command.then(ClientCommandManager.literal("reload").executes(context -> {
					manager.reload();
					context.getSource().sendFeedback(class_2561.method_30163("Reloaded"));
					return 1;
				}))
		));
	}
}
