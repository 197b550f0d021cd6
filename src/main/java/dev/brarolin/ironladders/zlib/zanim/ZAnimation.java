package dev.brarolin.ironladders.zlib.zanim;

import java.util.HashMap;
import java.util.Map;

/**
 * Клип анимации: набор треков {кость → три канала}, общая длительность и флаг
 * зацикливания. {@link #applyTo} пишет сэмплированную позу в кости модели по
 * имени; треки, чьих костей нет в модели, молча пропускаются. Клип независим
 * от модели, поэтому одну анимацию можно применять к любым моделям с теми же
 * именами костей.
 */
public final class ZAnimation {

    public final String name;
    public final double length;   // длительность в секундах
    public final boolean loop;

    public static final class BoneTrack {
        public ZChannel rotation;
        public ZChannel position;
        public ZChannel scale;

        ZVec rot(double t) { return rotation != null ? rotation.sample(t) : ZVec.ZERO; }
        ZVec pos(double t) { return position != null ? position.sample(t) : ZVec.ZERO; }
        ZVec scl(double t) { return scale != null ? scale.sample(t) : ZVec.ONE; }
    }

    public final Map<String, BoneTrack> bones = new HashMap<>();

    public ZAnimation(String name, double length, boolean loop) {
        this.name = name;
        // A length of zero or less is raised to a tiny positive value, which keeps the modulo
        // below from dividing by zero.
        this.length = length <= 0 ? 1.0E-4 : length;
        this.loop = loop;
    }

    public BoneTrack track(String bone) {
        return bones.computeIfAbsent(bone, k -> new BoneTrack());
    }

    /** Записать позу, сэмплированную в {@code time}, в {@code model}, взвешенную с {@code weight} (1 = полностью). */
    public void applyTo(ZModel model, double time, double weight) {
        // Looping clips wrap: a 2-second clip at time 5 samples at 1. Other clips hold their final
        // pose.
        double t = loop ? (length > 0 ? time % length : 0) : Math.min(time, length);
        for (Map.Entry<String, BoneTrack> e : bones.entrySet()) {
            ZBone bone = model.bone(e.getKey());
            if (bone == null) continue;
            BoneTrack tr = e.getValue();
            if (weight >= 1.0) {
                bone.animRotation = tr.rot(t);
                bone.animPosition = tr.pos(t);
                bone.animScale = tr.scl(t);
            } else {
                // Partial weight blends from the bone's current pose, so order of calls matters;
                // weight 0.25 moves a quarter of the way.
                bone.animRotation = bone.animRotation.lerp(tr.rot(t), weight);
                bone.animPosition = bone.animPosition.lerp(tr.pos(t), weight);
                bone.animScale = bone.animScale.lerp(tr.scl(t), weight);
            }
        }
    }
}
