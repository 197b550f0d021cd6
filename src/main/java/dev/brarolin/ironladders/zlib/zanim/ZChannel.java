package dev.brarolin.ironladders.zlib.zanim;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Временная шкала одного канала (вращение/позиция/масштаб) для одной кости.
 * Перед сэмплированием должен быть вызван {@link #finishLoading()}.
 */
public final class ZChannel {

    public enum Type { ROTATION, POSITION, SCALE }

    public final Type type;
    private final List<ZKeyframe> keys = new ArrayList<>();

    public ZChannel(Type type) { this.type = type; }

    /** Значение по умолчанию, соответствующее типу этого канала (0, 0 или 1). */
    public ZVec defaultValue() {
        return type == Type.SCALE ? ZVec.ONE : ZVec.ZERO;
    }

    public void add(ZKeyframe k) { keys.add(k); }

    /** Отсортировать шкалу по возрастанию времени после полного чтения. */
    public void finishLoading() {
        // Sampling depends on ascending times, since it clamps to the first and last keys and
        // scans for the first later key.
        keys.sort(Comparator.comparingDouble(k -> k.time));
    }

    public boolean isEmpty() { return keys.isEmpty(); }
    public List<ZKeyframe> keyframes() { return Collections.unmodifiableList(keys); }

    /**
     * Сэмплирует канал в {@code time} (секунды от начала анимации): зажимает
     * до первого/последнего ключа снаружи диапазона, иначе ищет соседей и
     * интерполирует в соответствии с {@code keyframe.easing}.
     */
    public ZVec sample(double time) {
        if (keys.isEmpty()) return defaultValue();
        // With a single key, or a time before the first key, the channel holds that first value.
        if (keys.size() == 1 || time <= keys.get(0).time) return keys.get(0).value;
        ZKeyframe last = keys.get(keys.size() - 1);
        if (time >= last.time) return last.value;

        ZKeyframe a = keys.get(0), b = keys.get(1);
        for (int i = 1; i < keys.size(); ++i) {
            // The earlier clamps guarantee a match in this loop; equal times choose the earlier
            // key pair.
            if (keys.get(i).time >= time) {
                a = keys.get(i - 1);
                b = keys.get(i);
                break;
            }
        }
        double span = b.time - a.time;
        // Two keys at the same time jump straight to the later value instead of dividing by zero.
        double t = span <= 1.0E-9 ? 1.0 : (time - a.time) / span;
        // The easing of the later key shapes the segment that leads up to it.
        return a.value.lerp(b.value, b.easing.apply(t));
    }
}
