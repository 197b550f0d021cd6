/*
 * Replaces the climbing motion of a living entity when it is in or just above an iron ladder,
 * scaling the speed limits by that ladder's climb speed. The injection runs at the start of
 * handleOnClimbable and asks ladderMult for the multiplier. It then either lets the normal handler
 * run or cancels it with its own clamped motion.
 */
package dev.brarolin.ironladders.mixin;

import dev.brarolin.ironladders.IronLadder;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class LivingEntityClimbMixin {

    /**
     * Shadowed so the injection can read the entity's jump input.
     */
    @Shadow protected boolean jumping;

    @Inject(method = "handleOnClimbable", at = @At("HEAD"), cancellable = true)
    private void ironladders$fasterClimb(Vec3 motion, CallbackInfoReturnable<Vec3> cir) {
        LivingEntity self = (LivingEntity) (Object) this;
        if (!self.onClimbable()) {
            return;
        }
        double mult = ladderMult(self);
        // A negative value means no iron ladder was found, so the normal handling proceeds
        // unchanged.
        if (mult <= 0.0) {
            return;
        }

        self.resetFallDistance();

        double base = 0.15;
        // For example, a mult of 2.0 gives a cap of 0.3, limiting horizontal speed and descent to
        // 0.3.
        float cap = (float) (base * mult);
        double x = Mth.clamp(motion.x, -cap, cap);
        double z = Mth.clamp(motion.z, -cap, cap);

        double y;
        if (motion.y > 0.0 && (self.horizontalCollision || this.jumping)) {
            // Upward speed scales with the ladder's climb speed while climbing, as vanilla's own
            // climb does; once released, the upward motion is left to decay.
            y = 0.2 * mult;
        } else {
            // Descent is limited to cap, while upward motion that does not come from climbing
            // passes through unchanged.
            y = Math.max(motion.y, -cap);
            if (y < 0.0 && self.isSuppressingSlidingDownLadder()) {
                y = 0.0;
            }
        }

        // Setting the return value cancels the original method, so its own clamping never runs
        // here.
        cir.setReturnValue(new Vec3(x, y, z));
    }

    // Climb speed of the iron ladder at or below the entity, or -1 if there is none
    private static double ladderMult(LivingEntity self) {
        BlockState here = self.level().getBlockState(self.blockPosition());
        // The block at the entity's position is checked first, so it takes priority over the
        // ladder below.
        if (here.getBlock() instanceof IronLadder ladder) return ladder.climbSpeed;
        BlockState below = self.level().getBlockState(self.blockPosition().below());
        if (below.getBlock() instanceof IronLadder ladderBelow) return ladderBelow.climbSpeed;
        return -1.0;
    }
}
