package dev.brarolin.ironladders.zlib.zanim;

import java.util.ArrayList;
import java.util.List;

/**
 * Кость (группа) модели: пивот, базовое вращение из модели и смещение
 * анимации, которое записывает контроллер. Итоговое вращение =
 * {@code baseRotation + animRotation}.
 */
public final class ZBone {

    public final String name;
    /** Имя родительской кости, либо {@code null} для корневой. */
    public final String parentName;
    public final ZVec pivot;
    public final ZVec baseRotation;   // статическое вращение из модели
    public final List<ZCube> cubes = new ArrayList<>();
    public final List<ZBone> children = new ArrayList<>();

    // Поза, записываемая анимацией.
    public ZVec animRotation = ZVec.ZERO;
    public ZVec animPosition = ZVec.ZERO;
    public ZVec animScale = ZVec.ONE;

    public ZBone(String name, String parentName, ZVec pivot, ZVec baseRotation) {
        this.name = name;
        this.parentName = parentName;
        // A null pivot or rotation falls back to zero, so later arithmetic never sees null.
        this.pivot = pivot == null ? ZVec.ZERO : pivot;
        this.baseRotation = baseRotation == null ? ZVec.ZERO : baseRotation;
    }

    /**
     * This resets only the animation offsets; the base rotation from the model stays.
     */
    public void resetPose() {
        animRotation = ZVec.ZERO;
        animPosition = ZVec.ZERO;
        animScale = ZVec.ONE;
    }

    public ZVec totalRotation() { return baseRotation.add(animRotation); }
}
