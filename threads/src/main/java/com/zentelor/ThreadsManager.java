/*
 * Sets configured thread priorities: on world join it sets the render, server and sound engine
 * threads and then every other live thread, and on disconnect it resets the three named threads to
 * their defaults. Reload rereads the config file and applies the same steps as join. All of it
 * reads one static config built when the class loads.
 */
package com.zentelor;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public class ThreadsManager {
    private static final Logger LOGGER = LoggerFactory.getLogger(ThreadsManager.class);

    /**
     * Static and reloaded in place, so every instance and callback see the same values; init
     * writes a default file first if none exists.
     */
    private static final Config CONFIG = new Config().init();

    public ThreadsManager() {
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> this.onWorldLoad());
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> this.onWorldUnLoad());
    }

    private void onWorldLoad() {
        this.setPriority(ThreadList.RENDER, CONFIG.renderThreadPriority());
        this.setPriority(ThreadList.SERVER, CONFIG.serverThreadPriority());
        this.setPriority(ThreadList.SOUND_ENGINE, CONFIG.soundEngineThreadPriority());

        this.applyForEveryThread(CONFIG.everyOtherThreadPriority());
    }

    /**
     * Only the three named threads are reset; other threads keep the priority applied on join.
     */
    private void onWorldUnLoad() {
        for (final ThreadList thread : ThreadList.values()) {
            this.resetPriority(thread);
        }
    }

    public void reload() {
        CONFIG.reload();

        this.setPriority(ThreadList.RENDER, CONFIG.renderThreadPriority());
        this.setPriority(ThreadList.SERVER, CONFIG.serverThreadPriority());
        this.setPriority(ThreadList.SOUND_ENGINE, CONFIG.soundEngineThreadPriority());
        this.applyForEveryThread(CONFIG.everyOtherThreadPriority());
    }

    private void setPriority(final ThreadList threadToChange, final int priority) {
        threadToChange.thread().ifPresent(t -> {
            final int value = t.getPriority();

            t.setPriority(priority);

            if (CONFIG.debug()) {
                LOGGER.info("Set priority from {} to {} for {}.", value, priority, t.getName());
            }
        });
    }

    private void resetPriority(final ThreadList threadToReset) {
        threadToReset.thread().ifPresent(t -> {
            t.setPriority(threadToReset.defaultPriority());
        });
    }

    private void applyForEveryThread(final int priority) {
        // Zero, the default, leaves other threads alone; the config clamps this value to the range
        // 0 to 10.
        if (priority < 1) return;

        final List<String> blacklist = new ArrayList<>(List.of(CONFIG.threadBlacklist()));

        // The three named threads are added to the skip list by their current names so the loop
        // below does not overwrite their own priorities.
        blacklist.addAll(Stream.of(ThreadList.values())
                .filter(thread -> thread.thread().isPresent())
                .map(t -> t.thread().get().getName())
                .toList());

        for (final Thread thread : Thread.getAllStackTraces().keySet()) {
            if (!blacklist.contains(thread.getName())) {
                thread.setPriority(priority);

                if (CONFIG.debug()) {
                    LOGGER.info("Changed priority for {} to {}.", thread.getName(), priority);
                }
            }
        }
    }
}
