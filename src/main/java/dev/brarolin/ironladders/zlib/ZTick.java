package dev.brarolin.ironladders.zlib;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;

/**
 * Простой таск-планировщик на базе тика сервера: отложить действие на N тиков
 * или повторять каждые N тиков.
 * Вызвать {@link #init()} один раз в серверной инициализации.
 */
public final class ZTick {

    private ZTick() {}

    private static final class Job {
        int remaining;
        final int period; // 0 — однократное
        final Runnable task;
        Job(int remaining, int period, Runnable task) {
            this.remaining = remaining;
            this.period = period;
            this.task = task;
        }
    }

    private static final List<Job> JOBS = new ArrayList<>();
    private static boolean started = false;

    /** Подключить тикатор (вызвать один раз в onInitialize). */
    public static void init() {
        // Repeat calls are ignored so the tick handler is never registered twice and jobs never
        // run twice per tick.
        if (started) return;
        started = true;
        ServerTickEvents.END_SERVER_TICK.register(server -> tick());
    }

    /** Выполнить {@code task} один раз спустя {@code delayTicks} тиков. */
    public static void after(int delayTicks, Runnable task) {
        // A delay of zero or less is raised to 1, so the task runs on the next server tick at the
        // earliest.
        JOBS.add(new Job(Math.max(1, delayTicks), 0, task));
    }

    /** Повторять {@code task} каждые {@code periodTicks} тиков. */
    public static void every(int periodTicks, Runnable task) {
        JOBS.add(new Job(Math.max(1, periodTicks), Math.max(1, periodTicks), task));
    }

    private static void tick() {
        // The loop walks a copy, so tasks may schedule new jobs without a concurrent-modification
        // error; new jobs start counting on the next tick.
        for (Job job : new ArrayList<>(JOBS)) {
            job.remaining--;
            if (job.remaining > 0) continue;
            // A failing task is swallowed so the other jobs still run; a repeating job stays
            // scheduled even after it throws.
            try {
                job.task.run();
            } catch (Exception ignored) {
            }
            if (job.period > 0) {
                job.remaining = job.period;
            } else {
                JOBS.remove(job);
            }
        }
    }
}
