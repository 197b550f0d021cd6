// Stand-in for Minecraft's LadderBlock: faces away from its wall and survives only on a solid one.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class LadderBlock extends Block {

    public static final Property<Direction> FACING = new Property<>("facing");
    public static final Property<Boolean> WATERLOGGED = new Property<>("waterlogged");

    public LadderBlock(BlockBehaviour.Properties props) {
        super(props);
        registerDefaultState(defaultBlockState().setValue(FACING, Direction.NORTH).setValue(WATERLOGGED, false));
    }

    @Override
    protected boolean canSurvive(BlockState state, Level level, BlockPos pos) {
        // Tests isSolid on the block behind, while Minecraft's ladder tests whether that block's
        // facing side is sturdy.
        return level.getBlockState(pos.relative(state.getValue(FACING).getOpposite())).isSolid();
    }
}
