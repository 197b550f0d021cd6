/*
 * Checks how an iron ladder answers a right-click with a ladder item. On the server, a ladder of
 * the same type extends the column that hangs from the clicked block by one. The new ladder goes
 * in the first block below the unbroken run of that type, takes the run's facing, and is
 * waterlogged if that spot held water. It costs one item unless the player builds instantly. Each
 * test builds a fresh Level with column(), clicks the top ladder through click(), then reads back
 * the blocks, the stack count and the level's recorded sounds.
 */
package dev.brarolin.ironladders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LadderBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.junit.jupiter.api.Test;

class IronLadderTest {

    /**
     * Top of every test column and the block that click() always hits, so each use goes through
     * the topmost ladder even when the column is longer.
     */
    private static final BlockPos TOP = new BlockPos(0, 64, 0);
    private static final Block IRON = Ladders.LADDERS.get("iron").get();
    private static final Block GOLD = Ladders.LADDERS.get("gold").get();

    /** A stone wall to the west, and the given ladders facing east, downward from y 64. */
    private static Level column(boolean clientSide, Block... ladders) {
        Level level = new Level(clientSide);
        // Nine stone blocks, y 56 to 64, give every ladder position and the blocks just below it a
        // wall on the west side.
        for (int y = 56; y <= 64; y++) {
            level.setBlock(new BlockPos(-1, y, 0), Blocks.STONE.defaultBlockState(), 3);
        }
        // Ladder i goes at y 64 - i, so IRON, IRON fills 64 and 63 and leaves 62 as the first free
        // block below.
        for (int i = 0; i < ladders.length; i++) {
            level.setBlock(new BlockPos(0, 64 - i, 0), ladders[i].defaultBlockState().setValue(LadderBlock.FACING, Direction.EAST), 3);
        }
        return level;
    }

    private static InteractionResult click(Level level, ItemStack stack, Player player) {
        // The hit result names only TOP, with the main hand; the block state found there decides
        // the outcome.
        return level.getBlockState(TOP).useItemOn(stack, level, player, InteractionHand.MAIN_HAND, new BlockHitResult(TOP));
    }

    private static BlockState at(Level level, int y) {
        return level.getBlockState(new BlockPos(0, y, 0));
    }

    @Test
    void rightClickWithTheSameLadderPlacesOneBelowTheColumn() {
        Level level = column(false, IRON, IRON);
        ItemStack stack = new ItemStack(IRON, 5);
        // Two ladders at 64 and 63 make 62 the target. One click fills it with an east-facing, dry
        // iron ladder, leaves 61 empty, takes one of five items and records one placing sound at
        // 62.
        assertEquals(InteractionResult.SUCCESS, click(level, stack, new Player(level)));
        assertTrue(at(level, 62).is(IRON));
        assertEquals(Direction.EAST, at(level, 62).getValue(LadderBlock.FACING));
        assertFalse(at(level, 62).getValue(LadderBlock.WATERLOGGED));
        assertTrue(at(level, 61).is(Blocks.AIR));
        assertEquals(4, stack.getCount());
        assertEquals(List.of("minecraft:block.ladder.place at (0, 62, 0)"), level.sounds);
    }

    @Test
    void theColumnEndsAtAnotherLadderType() {
        // Gold sits at 63 and iron again at 62, so the iron run from the top is only y 64. The
        // block below it is gold, so nothing is placed and no item is taken. 61 staying air shows
        // the iron at 62 is not treated as the run's end.
        Level level = column(false, IRON, GOLD, IRON);
        ItemStack stack = new ItemStack(IRON, 5);
        click(level, stack, new Player(level));
        assertTrue(at(level, 63).is(GOLD));
        assertTrue(at(level, 61).is(Blocks.AIR));
        assertEquals(5, stack.getCount());
    }

    @Test
    void inWaterTheNewLadderIsWaterlogged() {
        Level level = column(false, IRON);
        // Water at 63, just below the single ladder, is replaced by the new ladder, which comes
        // out waterlogged.
        level.setBlock(new BlockPos(0, 63, 0), Blocks.WATER.defaultBlockState(), 3);
        click(level, new ItemStack(IRON, 5), new Player(level));
        assertTrue(at(level, 63).is(IRON));
        assertTrue(at(level, 63).getValue(LadderBlock.WATERLOGGED));
    }

    @Test
    void creativeKeepsTheItem() {
        Level level = column(false, IRON);
        Player player = new Player(level);
        // instabuild is the creative ability: the ladder is still placed, but the count stays at
        // 5.
        player.getAbilities().instabuild = true;
        ItemStack stack = new ItemStack(IRON, 5);
        click(level, stack, player);
        assertTrue(at(level, 63).is(IRON));
        assertEquals(5, stack.getCount());
    }

    @Test
    void nothingIsPlacedWithoutAWallOrOnASolidBlock() {
        Level noWall = column(false, IRON);
        // Without stone at (-1, 63, 0), an east-facing ladder at 63 would have no wall behind it,
        // so nothing is placed.
        noWall.setBlock(new BlockPos(-1, 63, 0), Blocks.AIR.defaultBlockState(), 3);
        ItemStack stack = new ItemStack(IRON, 5);
        click(noWall, stack, new Player(noWall));
        assertTrue(at(noWall, 63).is(Blocks.AIR));

        Level stone = column(false, IRON);
        // Stone at 63 fills the target block itself. The same stack serves both clicks, so a count
        // of 5 afterwards shows neither click took an item, and neither level recorded a sound.
        stone.setBlock(new BlockPos(0, 63, 0), Blocks.STONE.defaultBlockState(), 3);
        click(stone, stack, new Player(stone));
        assertTrue(at(stone, 63).is(Blocks.STONE));
        assertEquals(5, stack.getCount());
        assertTrue(noWall.sounds.isEmpty() && stone.sounds.isEmpty());
    }

    @Test
    void anotherItemPasses() {
        Level level = column(false, IRON);
        // A gold ladder item is not the clicked iron ladder's type. The result is PASS, and the
        // world and stack stay as they were.
        ItemStack stack = new ItemStack(GOLD, 5);
        assertEquals(InteractionResult.PASS, click(level, stack, new Player(level)));
        assertTrue(at(level, 63).is(Blocks.AIR));
        assertEquals(5, stack.getCount());
    }

    @Test
    void theClientSideChangesNothing() {
        Level level = column(true, IRON);
        ItemStack stack = new ItemStack(IRON, 5);
        // On a client-side level the click still reports SUCCESS, but it places nothing, takes
        // nothing and records no sound.
        assertEquals(InteractionResult.SUCCESS, click(level, stack, new Player(level)));
        assertTrue(at(level, 63).is(Blocks.AIR));
        assertEquals(5, stack.getCount());
        assertTrue(level.sounds.isEmpty());
    }
}
