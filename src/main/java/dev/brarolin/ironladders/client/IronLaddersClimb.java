/*
 * Each client tick, if the local player is climbing an IronLadder block at their own position and
 * holding jump or forward, their upward velocity is raised to at least BASE times that ladder's
 * climbSpeed.
 */
package dev.brarolin.ironladders.client;

import dev.brarolin.ironladders.IronLadder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod.EventBusSubscriber;
import net.minecraftforge.event.TickEvent.ClientTickEvent;

@EventBusSubscriber(modid = "iron_ladders", value = Dist.CLIENT)
public final class IronLaddersClimb {
    /**
     * Upward velocity that climbSpeed scales: a climbSpeed of 2 gives 0.4.
     */
    private static final double BASE = 0.2d;

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post e) {
        final Minecraft mc = Minecraft.getInstance();
        final LocalPlayer p = mc.player;
        if (p == null || !p.onClimbable()) return;
        // Only the block at the player's own block position is checked.
        final BlockState bs = p.level().getBlockState(p.blockPosition());
        if (!(bs.getBlock() instanceof IronLadder ladder)) return;

        // Raise the upward speed to the ladder's climb speed while moving up or jumping
        if (mc.options.keyJump.isDown() || mc.options.keyUp.isDown()) {
            final double up = BASE * ladder.climbSpeed;
            final Vec3 v = p.getDeltaMovement();
            // Velocity is only raised, never lowered, so faster upward motion is kept.
            if (v.y < up) p.setDeltaMovement(v.x, up, v.z);
        }
    }
}
