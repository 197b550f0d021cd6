package dev.brarolin.ironladders.zlib.zanim;

import java.util.HashMap;
import java.util.Map;

/**
 * Играет одним клипом с плавным переходом и блендингом с предыдущей позой.
 * Клипы регистрируются в библиотеке контроллера по имени.
 */
public final class ZAnimationController {

    private final Map<String, ZAnimation> library = new HashMap<>();

    private ZAnimation current;
    private double time;

    // Снимок позы, с которой мы блендим при смене клипа.
    private final Map<String, ZVec[]> fromPose = new HashMap<>();
    private double transElapsed;
    private double transDur;

    public ZAnimationController register(ZAnimation a) { library.put(a.name, a); return this; }
    public ZAnimation get(String name) { return library.get(name); }
    public String currentName() { return current == null ? null : current.name; }

    /** Начать (или мягко переключить) на клип {@code name}. */
    public void play(String name, double transitionSeconds) {
        // Playing the clip that is already on is ignored, so its time is not reset every frame.
        if (current != null && current.name.equals(name)) return;
        ZAnimation next = library.get(name);
        if (next == null) return;
        // The snapshot from captureFrom before play is kept for the crossfade; with none since the
        // last transition ended, the new clip cuts straight in.
        current = next;
        time = 0.0;
        transElapsed = 0.0;
        transDur = Math.max(0.0, transitionSeconds);
    }

    public void stop() { current = null; }

    /** Продвинуть время (сек.); клампить не зацикленные клипы на конце. */
    public void update(double dt) {
        if (current == null) return;
        time += dt;
        transElapsed += dt;
        if (transElapsed >= transDur) clearFromPose();
        // Non-looping clips clamp at their length, while the transition timer keeps counting.
        if (!current.loop && time > current.length) time = current.length;
    }

    /** Записать сэмплированную+блендированную позу в кости {@code model}. */
    public void applyTo(ZModel model) {
        if (current == null) return;
        // The pose is reset each frame so bones the clip does not animate return to rest.
        model.resetPose();
        current.applyTo(model, time, 1.0);
        // Если ещё переключается — дополнительно растворить из снимка.
        if (transDur > 1.0E-6 && transElapsed < transDur && !fromPose.isEmpty()) {
            // Weight climbs from 0 to 1: halfway through a 0.4-second transition the snapshot and
            // the clip each contribute half.
            double w = transElapsed / transDur;
            for (Map.Entry<String, ZVec[]> e : fromPose.entrySet()) {
                ZBone b = model.bone(e.getKey());
                if (b == null) continue;
                ZVec[] f = e.getValue(); // [rotation, position, scale]
                b.animRotation = f[0].lerp(b.animRotation, w);
                b.animPosition = f[1].lerp(b.animPosition, w);
                b.animScale = f[2].lerp(b.animScale, w);
            }
        }
    }

    /** Вызвать раз за кадр: продвинуть, а затем записать позу. */
    public void animate(ZModel model, double dt) {
        update(dt);
        applyTo(model);
    }

    // --- Снимок блендинга ---

    private void clearFromPose() {
        // Сбрасывает снимок; исходную позу для блендинга задаёт captureFrom().
        fromPose.clear();
    }

    /** Захватить текущую позу модели как «от» для блендинга перехода. */
    public void captureFrom(ZModel model) {
        fromPose.clear();
        for (ZBone b : model.bones.values()) {
            // The vectors are stored by reference; later reassignment of the bone fields leaves
            // the snapshot unchanged.
            fromPose.put(b.name, new ZVec[]{ b.animRotation, b.animPosition, b.animScale });
        }
    }
}
