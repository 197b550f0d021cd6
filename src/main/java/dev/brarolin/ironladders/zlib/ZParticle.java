package dev.brarolin.ironladders.zlib;

import net.minecraft.class_2390;
import net.minecraft.class_2394;
import net.minecraft.class_243;
import net.minecraft.class_3218;

import org.joml.Vector3f;

/**
 * Помощники для частиц: цветная пыль из RGB и размера, линия частиц между
 * двумя точками и разлёт частиц в точке.
 */
public final class ZParticle {

    private ZParticle() {}

    /** Цветная пыль сразу из RGB (0..1) и размера. */
    public static class_2390 dust(float r, float g, float b, float scale) {
        return new class_2390(new Vector3f(r, g, b), scale);
    }

    /**
     * Нарисовать линию из частиц {@code particle} между двумя точками.
     * {@code spacing} — расстояние между частицами.
     */
    public static void line(class_3218 level, class_2394 particle, class_243 a, class_243 b, double spacing) {
        class_243 delta = b.method_1020(a);
        double len = delta.method_1033();
        // Points closer together than this give no direction, which would mean dividing by a
        // near-zero length.
        if (len < 1.0E-4) return;
        class_243 step = delta.method_1021(spacing / len);
        // The count is floored and the loop runs through it, so both ends get a particle when the
        // length divides evenly: length 3 with spacing 1 gives 4 particles.
        int count = (int) (len / spacing);
        class_243 p = a;
        for (int i = 0; i <= count; i++) {
            // A count of 1 with zero offset and speed puts exactly one particle at each point on
            // the line.
            level.method_14199(particle, p.field_1352, p.field_1351, p.field_1350, 1, 0.0, 0.0, 0.0, 0.0);
            p = p.method_1019(step);
        }
    }

    /** Заспавнить кучку частиц в точке с разлётом. */
    public static void burst(class_3218 level, class_2394 particle, class_243 center, int count, double spread) {
        // The spread is passed as the offset on all three axes, with speed 0.
        level.method_14199(particle, center.field_1352, center.field_1351, center.field_1350, count, spread, spread,
                spread, 0.0);
    }
}
