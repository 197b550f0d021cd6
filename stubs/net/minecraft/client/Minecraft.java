// Stand-in for Minecraft's client: the local player, if in a world, and the options.
package net.minecraft.client;

import net.minecraft.client.player.LocalPlayer;

import org.jetbrains.annotations.Nullable;

public final class Minecraft {

    private static final Minecraft INSTANCE = new Minecraft();

    public final Options options = new Options();
    @Nullable
    public LocalPlayer player;

    public static Minecraft getInstance() {
        return INSTANCE;
    }
}
