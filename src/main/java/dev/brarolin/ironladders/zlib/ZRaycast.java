package dev.brarolin.ironladders.zlib;

import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

/**
 * Лучи: по блокам (между двумя точками) и по сущностям (ближайшее попадание
 * на луче). Дополнительный отбор сущностей — через {@link Predicate}.
 */
public final class ZRaycast {

    private ZRaycast() {}

    /** Блоки на луче длиной {@code reach} от {@code start} в направлении {@code dir} (жидкости пропускаются). */
    public static class_3965 traceBlocks(class_1937 level, class_1297 source, class_243 start, class_243 dir,
                                         double reach) {
        class_243 end = start.method_1019(dir.method_1021(reach));
        class_3959 ctx = new class_3959(start, end, class_3959.class_3960.field_17558,
                class_3959.class_242.field_1348, source);
        return level.method_17742(ctx);
    }

    /**
     * Ближайшая сущность на луче, кроме {@code source}.
     * {@code filter} — дополнительный отбор (проходят те, для кого он истинен).
     * Возвращает {@code null}, если ничего.
     */
    public static class_3966 traceEntities(class_1937 level, class_1297 source, class_243 start, class_243 dir,
                                           double reach, Predicate<class_1297> filter) {
        class_243 end = start.method_1019(dir.method_1021(reach));
        // Candidates are searched only in the source's box stretched along the whole ray and grown
        // by one block, so entities far from the path are never tested.
        class_238 area = source.method_5829().method_18804(dir.method_1021(reach)).method_1014(1.0);

        class_1297 best = null;
        class_243 bestHit = null;
        // Starting at reach squared rejects hits beyond the ray length, and comparing squared
        // distances avoids square roots.
        double bestDistSqr = reach * reach;

        for (class_1297 e : level.method_8333(source, area,
                c -> c != source && c.method_5863() && (filter == null || filter.test(c)))) {
            // Each box is grown by the entity's picking margin, so thin targets are easier to hit.
            class_238 box = e.method_5829().method_1014(e.method_5871());
            Optional<class_243> opt = box.method_992(start, end);
            if (opt.isEmpty()) continue;
            double d = start.method_1025(opt.get());
            if (d < bestDistSqr) {
                bestDistSqr = d;
                best = e;
                bestHit = opt.get();
            }
        }
        return best == null ? null : new class_3966(best, bestHit);
    }

    /** Живые цели в сфере радиуса {@code radius} от {@code center}, за исключением {@code source}. */
    public static List<class_1309> livingInRadius(class_1937 level, class_1297 source, class_243 center,
                                                  double radius) {
        class_238 box = new class_238(center.method_1023(radius, radius, radius),
                center.method_1031(radius, radius, radius));
        double r2 = radius * radius;
        // The box query is only a coarse pass; the squared-distance check trims its corners down
        // to a sphere.
        return level.method_8390(class_1309.class, box,
                e -> e != source && e.method_5707(center) <= r2);
    }
}
