// Stand-in for Minecraft's LivingEntity: a level, a position, a motion, a fall distance, sneaking and jumping flags, and whether it ran into a wall.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LadderBlock;
import net.minecraft.world.phys.Vec3;

public class LivingEntity {

    private final Level level;
    private Vec3 position = new Vec3(0.0, 0.0, 0.0);
    private Vec3 deltaMovement = new Vec3(0.0, 0.0, 0.0);
    private boolean shiftKeyDown;
    public double fallDistance;
    public boolean horizontalCollision;
    protected boolean jumping;

    public LivingEntity(Level level) {
        this.level = level;
    }

    public Level level() {
        return level;
    }

    public Vec3 position() {
        return position;
    }

    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public BlockPos blockPosition() {
        return new BlockPos(Mth.floor(position.x), Mth.floor(position.y), Mth.floor(position.z));
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 motion) {
        deltaMovement = motion;
    }

    public void setDeltaMovement(double x, double y, double z) {
        setDeltaMovement(new Vec3(x, y, z));
    }

    public void setShiftKeyDown(boolean down) {
        shiftKeyDown = down;
    }

    public void setJumping(boolean jumping) {
        this.jumping = jumping;
    }

    /** Climbing: a ladder stands at the entity's block position. */
    public boolean onClimbable() {
        // Only ladders count here; Minecraft checks the climbable block tag, such as vines.
        return level.getBlockState(blockPosition()).getBlock() instanceof LadderBlock;
    }

    public boolean isSuppressingSlidingDownLadder() {
        return shiftKeyDown;
    }

    public void resetFallDistance() {
        fallDistance = 0.0;
    }

    /** The motion on a climbable block; this stand-in's own handling leaves it as it is. */
    public Vec3 handleOnClimbable(Vec3 motion) {
        return motion;
    }
}
