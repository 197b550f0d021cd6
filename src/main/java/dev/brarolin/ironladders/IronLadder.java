/*
 * Ladder block that stores a climb speed and lets a player extend a ladder column downward by
 * using the matching ladder item on any ladder in it. The use handler walks down from the clicked
 * block through blocks of this same ladder, then places a copy one block below the lowest one,
 * facing the same way. Only the server changes the world and takes the item, while both sides
 * report success so they agree on the outcome.
 */
package dev.brarolin.ironladders;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LadderBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;

/** A ladder that carries a climb speed value. */
public class IronLadder extends LadderBlock {

    /** Speed of climbing this type of ladder. */
    public final double climbSpeed;

    public IronLadder(BlockBehaviour.Properties props, double climbSpeed) {
        super(props);
        this.climbSpeed = climbSpeed;
    }

    /**
     * Right-clicking a ladder with the same ladder item places a new ladder below the bottom of the ladder column,
     * to easily create extended ladders.
     */
    @Override
    protected InteractionResult useItemOn(final ItemStack stack,
                                          final BlockState state,
                                          final Level level,
                                          final BlockPos pos,
                                          final Player player,
                                          final InteractionHand hand,
                                          final BlockHitResult hit) {
        // Only this ladder's own item triggers the extension; other items fall through to normal
        // handling.
        if (!stack.is(asItem())) {
            return InteractionResult.PASS;
        }
        final Direction facing = state.getValue(FACING);
        final BlockPos.MutableBlockPos m = pos.mutable();
        // Stops at the first block that is not this exact block, so a ladder of another material
        // ends the column. Example: clicked at y=10, this ladder at 9 and 8, air at 7, so m ends
        // at 8.
        while (level.getBlockState(m.below()).is(this)) {
            m.move(Direction.DOWN);
        }
        final BlockPos target = m.below();
        // Copies the clicked ladder's facing so the new ladder hangs on the same wall, and
        // waterlogs it when the target already holds water.
        BlockState newState = defaultBlockState().setValue(FACING, facing).setValue(
            WATERLOGGED,
            level.getFluidState(target).is(Fluids.WATER)
        );
        // Needs a replaceable spot such as air or water and a supporting face behind it; otherwise
        // PASS lets the click act as a normal placement.
        if (level.getBlockState(target).canBeReplaced() && newState.canSurvive(level, target)) {
            if (!level.isClientSide()) {
                // Flag 3 updates neighbours and sends the change to clients.
                level.setBlock(target, newState, 3);
                level.playSound(null, target, SoundType.LADDER.getPlaceSound(), SoundSource.BLOCKS, 1.0F, 0.9F);
                // Creative players keep the stack.
                if (!player.getAbilities().instabuild) {
                    stack.shrink(1);
                }
            }
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.PASS;
    }
}
