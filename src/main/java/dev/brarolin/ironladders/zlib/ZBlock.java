package dev.brarolin.ironladders.zlib;

import java.util.function.Consumer;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

/**
 * Небольшие помощники для мира и блоков: получение {@code BlockEntity} одной строкой,
 * прямые команды установки/сноса, проверки воздуха, обход блоков в области и
 * окрестности вокруг точки.
 */
public final class ZBlock {

    private ZBlock() {}

    /**
     * Сущность блока указанного типа или {@code null}, если её нет или тип другой.
     * Заменяет {@code (level.getBlockEntity(pos) instanceof T t) ? t : null}.
     */
    public static <T extends class_2586> T entity(class_1937 level, class_2338 pos, Class<T> type) {
        class_2586 be = level.method_8321(pos);
        // Casting through type.isInstance means a null entity or one of another class both yield
        // null, never a ClassCastException.
        return type.isInstance(be) ? type.cast(be) : null;
    }

    /** Установить блок в позицию. */
    public static void place(class_1937 level, class_2338 pos, class_2680 state) {
        level.method_8501(pos, state);
    }

    /** Сломать блок: анимация разрушения и (по желанию) дроп. */
    public static void breakBlock(class_1937 level, class_2338 pos, boolean drops) {
        level.method_22352(pos, drops);
    }

    /** Воздух ли на этой позиции. */
    public static boolean isAir(class_1937 level, class_2338 pos) {
        return level.method_8320(pos).method_26215();
    }

    /** Перебрать все позиции внутри прямоугольной области (концы — противоположные углы, границы включены). */
    public static void forEachInBox(class_2338 a, class_2338 b, Consumer<class_2338> action) {
        // The iterator reuses one mutable position object, so each one is frozen with an immutable
        // copy before it reaches the action; keeping the raw reference would see it change.
        for (class_2338 p : class_2338.method_10097(a, b)) action.accept(p.method_10062());
    }

    /** Перебрать все позиции в шаре радиуса {@code radius} вокруг центра. */
    public static void forEachInSphere(class_2338 center, int radius, Consumer<class_2338> action) {
        // Squared distances avoid a square root; radius 2 keeps positions with squared distance up
        // to 4 inside the 5x5x5 box.
        int r2 = radius * radius;
        forEachInBox(center.method_10069(-radius, -radius, -radius), center.method_10069(radius, radius, radius),
                p -> { if (p.method_10262(center) <= r2) action.accept(p); });
    }

    /** Перебрать 6 соседних позиций (граней) блока. */
    public static void forEachNeighbor(class_2338 pos, Consumer<class_2338> action) {
        for (class_2350 dir : class_2350.values()) action.accept(pos.method_10093(dir));
    }
}
