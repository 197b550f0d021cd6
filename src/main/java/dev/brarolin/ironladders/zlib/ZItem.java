package dev.brarolin.ironladders.zlib;

import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;

/**
 * Помощники для работы со стеками: выдача игроку, выброс в мир и проверка
 * предмета в руках.
 */
public final class ZItem {

    private ZItem() {}

    /** Новый стек из одного предмета. */
    public static class_1799 one(class_1792 item) {
        return new class_1799(item);
    }

    /**
     * Выдать предмет игроку в инвентарь. Если не влезет — игрок выбрасывает его.
     */
    public static void give(class_1657 player, class_1799 stack) {
        // Insertion may take only part of the stack; whatever is left over is dropped by the
        // player instead of being lost.
        if (!player.method_7270(stack)) {
            player.method_7328(stack, false);
        }
    }

    /**
     * Выбросить предмет в мир в указанной позиции с разлётом.
     */
    public static void drop(class_1937 level, class_2338 pos, class_1799 stack) {
        class_2248.method_9577(level, pos, stack);
    }

    /** Держит ли игрок указанный предмет в основной руке. */
    public static boolean holding(class_1657 player, class_1792 item) {
        // Only the main hand is checked; an item in the off hand does not count.
        return player.method_6047().method_31574(item);
    }

    /** Держит ли хоть в одной руке. */
    public static boolean holdingEither(class_1657 player, class_1792 item) {
        return player.method_6047().method_31574(item) || player.method_6079().method_31574(item);
    }
}
