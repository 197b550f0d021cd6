/*
 * Turns the text of a Bedrock animation file into named clips. load walks each entry under
 * "animations" and reads its loop flag and declared length. For every bone it has fill build up to
 * three channels, from either compact arrays or keyed objects; vec and num turn JSON arrays into
 * vectors, falling back to zero. fill reports the latest key time it saw, and when no positive
 * length was declared, load rebuilds the clip with that time as its length.
 */
package dev.brarolin.ironladders.zlib.zanim;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Парсит Bedrock/{@code .animation.json}. Разбирает как компактную (голый массив),
 * так и развёрнутую (объект с {@code post}/{@code vector}/{@code pre} и
 * собственным {@code easing} ключа) форму, а также режим {@code lerp_mode}.
 * Scale по умолчанию — 1.
 */
public final class ZAnimationLoader {

    private ZAnimationLoader() {}

    /** Загрузить все клипы из файла анимаций. Возвращает карту имя→клип. */
    public static Map<String, ZAnimation> load(String json) {
        Map<String, ZAnimation> out = new HashMap<>();
        JsonObject root = JsonParser.parseString(json).getAsJsonObject();
        JsonObject anims = root.getAsJsonObject("animations");
        // A file without an "animations" object yields an empty map rather than an error.
        if (anims == null) return out;

        for (Map.Entry<String, JsonElement> ae : anims.entrySet()) {
            JsonObject ao = ae.getValue().getAsJsonObject();
            // The clip loops only when "loop" is the JSON boolean true; any other form, such as a
            // string, leaves it non-looping.
            boolean loop = ao.has("loop") && ao.get("loop").isJsonPrimitive()
                    && ao.get("loop").getAsJsonPrimitive().isBoolean() && ao.get("loop").getAsBoolean();
            double declaredLen = ao.has("animation_length") ? ao.get("animation_length").getAsDouble() : 0.0;

            // The length is clamped to a small positive value here, while the raw declaredLen is
            // kept for the check after the bones are read.
            ZAnimation anim = new ZAnimation(ae.getKey(), Math.max(declaredLen, 1.0E-4), loop);
            double maxTime = 0.0;

            JsonObject bones = ao.getAsJsonObject("bones");
            if (bones != null) {
                for (Map.Entry<String, JsonElement> be : bones.entrySet()) {
                    JsonObject bo = be.getValue().getAsJsonObject();
                    ZAnimation.BoneTrack track = anim.track(be.getKey());
                    // Each channel's latest key time feeds maxTime; an absent channel contributes
                    // 0.
                    maxTime = Math.max(maxTime, fill(track, ZChannel.Type.ROTATION, bo.get("rotation")));
                    maxTime = Math.max(maxTime, fill(track, ZChannel.Type.POSITION, bo.get("position")));
                    maxTime = Math.max(maxTime, fill(track, ZChannel.Type.SCALE, bo.get("scale")));
                }
            }
            // Если длина не объявлена — выводим из самого дальнего ключа.
            if (declaredLen <= 0 && maxTime > 0) {
                // The clip's length field is final, so a new clip is built with the derived length
                // and the filled tracks are copied over. For example, with no animation_length and
                // keys at 0, 0.5 and 1.25, the length becomes 1.25.
                ZAnimation fixed = new ZAnimation(ae.getKey(), maxTime, loop);
                fixed.bones.putAll(anim.bones);
                out.put(ae.getKey(), fixed);
            } else {
                // This branch is taken when a length was declared, or when no key lies past 0, as
                // with only bare arrays; in that case the length stays 0.0001.
                out.put(ae.getKey(), anim);
            }
        }
        return out;
    }

    /** Заполняет канал из элемента JSON; вернёт наибольшее время ключа. */
    private static double fill(ZAnimation.BoneTrack track, ZChannel.Type type, JsonElement el) {
        if (el == null) return 0.0;
        ZChannel ch = new ZChannel(type);
        double maxT = 0.0;

        if (el.isJsonArray()) {
            // A bare array becomes one key at time 0, so the channel holds a constant value.
            ch.add(new ZKeyframe(0.0, vec(el), ZEasing.LINEAR));
        } else if (el.isJsonObject()) {
            for (Map.Entry<String, JsonElement> ke : el.getAsJsonObject().entrySet()) {
                double t;
                // Keys that do not parse as numbers are skipped instead of failing the load.
                try { t = Double.parseDouble(ke.getKey()); } catch (Exception ignored) { continue; }
                JsonElement kv = ke.getValue();
                ZVec value;
                ZEasing easing = ZEasing.LINEAR;
                if (kv.isJsonArray()) {
                    value = vec(kv);
                } else if (kv.isJsonObject()) {
                    JsonObject ko = kv.getAsJsonObject();
                    // "post" wins over "vector", then "pre"; when none is present, vec returns
                    // zero, even on a scale channel.
                    JsonElement v = ko.has("post") ? ko.get("post")
                            : ko.has("vector") ? ko.get("vector")
                            : ko.has("pre") ? ko.get("pre") : null;
                    value = vec(v);
                    // An "easing" entry takes precedence over "lerp_mode"; either name is passed
                    // to ZEasing.of.
                    if (ko.has("easing")) easing = ZEasing.of(ko.get("easing").getAsString());
                    else if (ko.has("lerp_mode")) easing = ZEasing.of(ko.get("lerp_mode").getAsString());
                } else {
                    // Any other value, such as a bare number, gets the neutral value for the
                    // channel type: one for scale, zero otherwise.
                    value = (type == ZChannel.Type.SCALE) ? ZVec.ONE : ZVec.ZERO;
                }
                ch.add(new ZKeyframe(t, value, easing));
                maxT = Math.max(maxT, t);
            }
        }

        // An element that produced no keys, such as an empty object or a scalar, leaves the
        // track's channel unset, so sampling uses the track's defaults.
        if (!ch.isEmpty()) {
            ch.finishLoading();
            if (type == ZChannel.Type.ROTATION) track.rotation = ch;
            else if (type == ZChannel.Type.POSITION) track.position = ch;
            else track.scale = ch;
        }
        return maxT;
    }

    /** Числовой вектор из массива JSON (как есть); иначе ноль. */
    private static ZVec vec(JsonElement e) {
        // Arrays shorter than three give zero; elements after the third are ignored.
        if (e == null || !e.isJsonArray()) return ZVec.ZERO;
        JsonArray a = e.getAsJsonArray();
        if (a.size() < 3) return ZVec.ZERO;
        return new ZVec(num(a.get(0)), num(a.get(1)), num(a.get(2)));
    }

    private static double num(JsonElement e) {
        // An element that cannot be read as a number becomes 0.0 instead of aborting the load.
        try { return e.getAsDouble(); } catch (Exception ex) { return 0.0; }
    }
}
