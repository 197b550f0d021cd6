// Stand-in for Minecraft's InteractionResult: whether a use was handled or passes on.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS,
    PASS
}
