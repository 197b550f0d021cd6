/*
 * Reads and writes typed values in an item stack's custom-data component. Every read starts from
 * tag(), which works on a copy of the stored tag. Every write edits that copy and then store puts
 * a new component back on the stack. A tag taken from tag() and changed directly is therefore not
 * saved to the stack.
 */
package dev.brarolin.ironladders.zlib;

import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

/**
 * Чтение/запись данных прямо в стек предмета через компонент CUSTOM_DATA.
 * Можно хранить произвольные NBT-значения (счётчики, флаги, координаты, UUID)
 * в самом ItemStack без собственного CODEC-а. Методы записи сами сохраняют
 * изменённый тег обратно в стек.
 */
public final class ZData {

    private ZData() {}

    /** Копия пользовательского тега стека. */
    public static class_2487 tag(class_1799 stack) {
        // When the stack has no custom data, this falls back to the empty value, so an untouched
        // stack reads as an empty tag rather than null. The tag returned is a copy.
        return stack.method_57825(class_9334.field_49628, class_9279.field_49302).method_57461();
    }

    private static void store(class_1799 stack, class_2487 tag) {
        // Wraps the edited tag in a new component and sets it on the stack; this is the step that
        // makes a write visible.
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(tag));
    }

    public static boolean has(class_1799 stack, String key) {
        return tag(stack).method_10545(key);
    }

    // --- чтение ---

    public static int getInt(class_1799 stack, String key, int def) {
        class_2487 t = tag(stack);
        // The default is returned only when the key is absent; a present key is read with the
        // typed getter.
        return t.method_10545(key) ? t.method_10550(key) : def;
    }

    public static boolean getBool(class_1799 stack, String key, boolean def) {
        class_2487 t = tag(stack);
        return t.method_10545(key) ? t.method_10577(key) : def;
    }

    public static String getString(class_1799 stack, String key, String def) {
        class_2487 t = tag(stack);
        return t.method_10545(key) ? t.method_10558(key) : def;
    }

    public static long getLong(class_1799 stack, String key, long def) {
        class_2487 t = tag(stack);
        return t.method_10545(key) ? t.method_10537(key) : def;
    }

    // --- запись ---

    public static void putInt(class_1799 stack, String key, int value) {
        // Each write copies the whole tag, changes one key and stores the tag back, so keys
        // written earlier stay on the stack.
        class_2487 t = tag(stack); t.method_10569(key, value); store(stack, t);
    }

    public static void putBool(class_1799 stack, String key, boolean value) {
        class_2487 t = tag(stack); t.method_10556(key, value); store(stack, t);
    }

    public static void putString(class_1799 stack, String key, String value) {
        class_2487 t = tag(stack); t.method_10582(key, value); store(stack, t);
    }

    public static void putLong(class_1799 stack, String key, long value) {
        class_2487 t = tag(stack); t.method_10544(key, value); store(stack, t);
    }

    public static void remove(class_1799 stack, String key) {
        // Removing a key that is not there still stores the unchanged tag back.
        class_2487 t = tag(stack); t.method_10551(key); store(stack, t);
    }
}
