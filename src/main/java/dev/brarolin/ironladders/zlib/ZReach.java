package dev.brarolin.ironladders.zlib;

import net.minecraft.class_1322;
import net.minecraft.class_2960;
import net.minecraft.class_5134;
import net.minecraft.class_9274;
import net.minecraft.class_9285;

/**
 * Увеличение дальности атаки через атрибуты компонентов предмета:
 * прибавляемый модификатор атрибута для слота основной руки.
 */
public final class ZReach {

    private ZReach() {}

    /**
     * Добавить модификатор к дальности атаки (рукопашная). Возвращает билдер
     * для дальнейшей цепочки.
     */
    public static class_9285.class_9286 addAttackReach(class_9285.class_9286 b, class_2960 id, double bonus) {
        // An additive modifier is bound to the main-hand slot only, and the builder is returned so
        // calls can be chained.
        return b.method_57487(
                class_5134.field_47759,
                new class_1322(id, bonus, class_1322.class_1323.field_6328),
                class_9274.field_49217);
    }
}
