/*
 * Runs the mod's client tick handler through ModLoader.clientTick against a LocalPlayer that sits
 * in a client-side Level and is set as Minecraft's current player, then reads its motion. With a
 * mod ladder at the player's feet, holding jump or forward raises the upward speed to 0.2 * 4.01
 * unless it is already higher, and horizontal speed is left as it was. A vanilla ladder, a mod
 * ladder only below the feet, released keys or no player at all leave the motion alone.
 */
package dev.brarolin.ironladders;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import loader.ModLoader;

/** The client tick handler, as the loader registered it and posts each client tick to it. */
class IronLaddersClimbTest {

    private static final Block DIAMOND = Ladders.LADDERS.get("diamond").get();
    private static final Minecraft MC = Minecraft.getInstance();

    @BeforeEach
    void reset() {
        // The Minecraft instance is shared by every test, so the player and both keys are cleared
        // before each one; otherwise a key held in one test would carry into the next.
        MC.player = null;
        MC.options.keyJump.setDown(false);
        MC.options.keyUp.setDown(false);
    }

    /** The local player at y 64, with the given blocks at its feet and below, moving up at the given speed. */
    private static LocalPlayer player(Block atFeet, Block below, double up) {
        Level level = new Level(true);
        level.setBlock(new BlockPos(0, 64, 0), atFeet.defaultBlockState(), 3);
        level.setBlock(new BlockPos(0, 63, 0), below.defaultBlockState(), 3);
        LocalPlayer player = new LocalPlayer(level);
        // Feet at y 64.0 sit in the block set at y 64; an x speed of 0.3 lets the tests check that
        // horizontal motion is kept.
        player.setPos(0.5, 64.0, 0.5);
        player.setDeltaMovement(0.3, up, 0.0);
        MC.player = player;
        return player;
    }

    @Test
    void jumpOrForwardOnAModLadderClimbsAtItsSpeed() throws Exception {
        LocalPlayer player = player(DIAMOND, Blocks.STONE, 0.0);
        MC.options.keyJump.setDown(true);
        ModLoader.clientTick();
        // The diamond ladder's climb speed, 0.2 * 4.01 or about 0.802, compared within 1e-9.
        assertEquals(0.2 * 4.01, player.getDeltaMovement().y, 1e-9);
        assertEquals(0.3, player.getDeltaMovement().x);

        // Motion is zeroed and jump is swapped for forward, showing that either key alone starts
        // the climb.
        player.setDeltaMovement(0.0, 0.0, 0.0);
        MC.options.keyJump.setDown(false);
        MC.options.keyUp.setDown(true);
        ModLoader.clientTick();
        assertEquals(0.2 * 4.01, player.getDeltaMovement().y, 1e-9);
    }

    @Test
    void aFasterUpwardSpeedIsKept() throws Exception {
        LocalPlayer player = player(DIAMOND, Blocks.STONE, 1.0);
        MC.options.keyJump.setDown(true);
        ModLoader.clientTick();
        // 1.0 is above 0.802, so the handler keeps it rather than lowering it.
        assertEquals(1.0, player.getDeltaMovement().y);
    }

    @Test
    void nothingChangesWithoutAKeyOffAModLadderOrWithoutAPlayer() throws Exception {
        LocalPlayer idle = player(DIAMOND, Blocks.STONE, 0.0);
        ModLoader.clientTick();
        assertEquals(0.0, idle.getDeltaMovement().y);

        // Jump stays held from here on, so the next two cases stay still only because of the block
        // at the feet.
        MC.options.keyJump.setDown(true);
        LocalPlayer vanilla = player(Blocks.LADDER, Blocks.STONE, 0.0);
        ModLoader.clientTick();
        assertEquals(0.0, vanilla.getDeltaMovement().y);

        // Air at the feet, with the diamond ladder one block lower at y 63.
        LocalPlayer above = player(Blocks.AIR, DIAMOND, 0.0);
        ModLoader.clientTick();
        assertEquals(0.0, above.getDeltaMovement().y);

        // With no current player, the tick only has to return without throwing.
        MC.player = null;
        ModLoader.clientTick();
    }
}
