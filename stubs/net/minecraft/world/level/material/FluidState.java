// Stand-in for Minecraft's FluidState: the fluid at a position.
package net.minecraft.world.level.material;

public record FluidState(Fluid fluid) {

    public boolean is(Fluid other) {
        return fluid == other;
    }
}
