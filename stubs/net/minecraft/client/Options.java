// Stand-in for Minecraft's client Options: the key bindings that are read.
package net.minecraft.client;

public final class Options {
    public final KeyMapping keyJump = new KeyMapping();
    public final KeyMapping keyUp = new KeyMapping();
}
