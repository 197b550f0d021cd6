package dev.brarolin.ironladders.zlib;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_5250;

/**
 * Помощники для текстовых сообщений к игроку, полосы действия и
 * компонентов подсказок. Делают короткими вызовы вроде
 * {@code ZText.msg(player, ZText.colored("Привет", ChatFormatting.GOLD))}.
 */
public final class ZText {

    private ZText() {}

    /** Простая строка как компонент. */
    public static class_5250 lit(String text) {
        return class_2561.method_43470(text);
    }

    /** Компонент с цветом. */
    public static class_5250 colored(String text, class_124 color) {
        return class_2561.method_43470(text).method_27692(color);
    }

    /** Переводимый ключ с подстановкой ({@code tr("tip.building_core", "5")}). */
    public static class_5250 tr(String key, Object... args) {
        return class_2561.method_43469(key, args);
    }

    /** Отправить игроку чат-сообщение. */
    public static void msg(class_1657 player, class_2561 text) {
        player.method_43496(text);
    }

    /** Отправить цветное текстовое сообщение. */
    public static void msg(class_1657 player, String text, class_124 color) {
        player.method_43496(colored(text, color));
    }

    /** Полоса действия (над хотбаром). */
    public static void actionBar(class_1657 player, class_2561 text) {
        player.method_7353(text, true);
    }
}
