/*
 * Calls handleOnClimbable directly on a Player in a server-side Level, with one block at the feet
 * and one below, and checks the returned motion and fallDistance. On a mod ladder, at the feet or
 * just below, sideways speed is capped at CAP and upward speed is set to UP while pushing into the
 * wall or jumping. Falling is capped at -CAP, sneaking holds y at 0, and fallDistance is cleared.
 * A vanilla ladder alone gets the same Vec3 back.
 */
package dev.brarolin.ironladders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

/** handleOnClimbable as the mixin, applied by Mixin when the loader booted, changes it. */
class LivingEntityClimbMixinTest {

    private static final Block DIAMOND = Ladders.LADDERS.get("diamond").get();
    /**
     * 0.2 * 4.01, about 0.802.
     */
    private static final double UP = 0.2 * 4.01;
    /**
     * Rounded through float, so the expected cap, about 0.6015, matches a value worked out in
     * float precision.
     */
    private static final double CAP = (float) (0.15 * 4.01);

    private static Player climbing(Block atFeet, Block below) {
        Level level = new Level(false);
        level.setBlock(new BlockPos(0, 64, 0), atFeet.defaultBlockState(), 3);
        level.setBlock(new BlockPos(0, 63, 0), below.defaultBlockState(), 3);
        Player player = new Player(level);
        // y 64.2 puts the feet inside the block at y 64; a fallDistance of 5 shows whether the
        // climb resets it.
        player.setPos(0.5, 64.2, 0.5);
        player.fallDistance = 5.0;
        return player;
    }

    @Test
    void aModLadderClimbsAtItsSpeedAndCapsSidewaysSpeed() {
        Player player = climbing(DIAMOND, Blocks.STONE);
        // Horizontal collision stands in for pushing into the wall and lifts y from 0.1 to UP; x
        // 1.0 and z -1.0 are clamped to CAP and -CAP.
        player.horizontalCollision = true;
        Vec3 v = player.handleOnClimbable(new Vec3(1.0, 0.1, -1.0));
        assertEquals(CAP, v.x, 1e-9);
        assertEquals(UP, v.y, 1e-9);
        assertEquals(-CAP, v.z, 1e-9);
        assertEquals(0.0, player.fallDistance);
    }

    @Test
    void releasedKeysLeaveTheUpwardSpeedToDecay() {
        Player player = climbing(DIAMOND, Blocks.STONE);
        // With no collision and no jump, 0.1 comes back untouched.
        assertEquals(0.1, player.handleOnClimbable(new Vec3(0.0, 0.1, 0.0)).y);
    }

    @Test
    void downwardSpeedIsCappedAndSneakingHolds() {
        Player player = climbing(DIAMOND, Blocks.STONE);
        assertEquals(-CAP, player.handleOnClimbable(new Vec3(0.0, -1.0, 0.0)).y, 1e-9);
        player.setShiftKeyDown(true);
        // Sneaking turns a -0.1 descent into 0.0.
        assertEquals(0.0, player.handleOnClimbable(new Vec3(0.0, -0.1, 0.0)).y);
    }

    @Test
    void theModLadderJustBelowCounts() {
        // A vanilla ladder at the feet and the diamond ladder at y 63 below it; jumping still
        // gives UP, so the block below counts.
        Player player = climbing(Blocks.LADDER, DIAMOND);
        player.setJumping(true);
        assertEquals(UP, player.handleOnClimbable(new Vec3(0.0, 0.1, 0.0)).y, 1e-9);
    }

    @Test
    void aVanillaLadderKeepsItsOwnHandling() {
        Player player = climbing(Blocks.LADDER, Blocks.STONE);
        Vec3 motion = new Vec3(1.0, -1.0, 1.0);
        // The very same object comes back, and fallDistance keeps its 5.0.
        assertSame(motion, player.handleOnClimbable(motion));
        assertEquals(5.0, player.fallDistance);
    }
}
