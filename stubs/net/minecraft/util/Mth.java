// Stand-in for Minecraft's Mth: the math helpers that are called.
package net.minecraft.util;

public final class Mth {

    private Mth() {
    }

    public static double clamp(double value, double min, double max) {
        return Math.min(Math.max(value, min), max);
    }

    public static int floor(double value) {
        return (int) Math.floor(value);
    }
}
