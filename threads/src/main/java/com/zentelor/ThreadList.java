/*
 * Names three game threads, finds each live thread by name when asked, and holds the priority each
 * is reset to, chosen from the processor count.
 */
package com.zentelor;

import java.util.Optional;
import java.util.function.Supplier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * The Thread and its default (minecraft) priority is saved here.
 */
@Environment(EnvType.CLIENT)
public enum ThreadList {
    RENDER("Render thread", 5, 10),
    SERVER("Server thread", 5, 8),
    SOUND_ENGINE("Sound engine");

    private final Supplier<Thread> thread;
    private final int defaultPriority;

    ThreadList(final String name, final int ... defaultPriorities) {
        // Searches all live threads on every call, so a thread started later is still found;
        // yields null when no name matches.
        this.thread = () -> Thread.getAllStackTraces().keySet()
                .stream()
                .filter(thread -> thread.getName().equals(name))
                .findFirst().orElse(null);


        final int processorCount = Runtime.getRuntime().availableProcessors();

        // Render on 8 processors gets 10 and on 4 gets 5; sound engine has no values, so it always
        // gets 5.
        if (processorCount <= 4 && defaultPriorities.length > 0) {
            this.defaultPriority = defaultPriorities[0];
        } else if (defaultPriorities.length > 1) {
            this.defaultPriority = defaultPriorities[1];
        } else {
            this.defaultPriority = 5;
        }
    }

    public Optional<Thread> thread() {
        return Optional.ofNullable(this.thread.get());
    }

    public int defaultPriority() {
        return this.defaultPriority;
    }
}
