package dev.brarolin.ironladders.zlib;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3414;
import net.minecraft.class_3419;

/**
 * Короткие вызовы звука. Обе стороны (клиент и сервер) вызовут воспроизведение,
 * поэтому обычно вызываешь это на сервере — клиент услышит сам.
 */
public final class ZSound {

    private ZSound() {}

    /** Звук в позиции блока. */
    public static void at(class_1937 level, class_2338 pos, class_3414 sound, class_3419 source,
                          float volume, float pitch) {
        // A null player means the sound is not held back from any particular player.
        level.method_8396(null, pos, sound, source, volume, pitch);
    }

    /** Звук в точном мировом месте (округляется до позиции блока). */
    public static void at(class_1937 level, class_243 pos, class_3414 sound, class_3419 source,
                          float volume, float pitch) {
        // The exact point is lost here; the sound plays at the block that contains it.
        at(level, class_2338.method_49638(pos), sound, source, volume, pitch);
    }

    /** Звук категории игроков в позиции блока с громкостью 1.0 и заданным тоном. */
    public static void player(class_1937 level, class_2338 pos, class_3414 sound, float pitch) {
        at(level, pos, sound, class_3419.field_15248, 1.0F, pitch);
    }
}
