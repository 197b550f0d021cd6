// Stand-in for Minecraft's Block: a block with its default state; asItem() is its registered block item.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour implements ItemLike {

    private BlockState defaultState = new BlockState(this, Map.of());

    public Block(BlockBehaviour.Properties props) {
        super(props);
    }

    public final BlockState defaultBlockState() {
        return defaultState;
    }

    protected final void registerDefaultState(BlockState state) {
        defaultState = state;
    }

    @Override
    public Item asItem() {
        // Null without a block item here; Minecraft gives air.
        return Item.BY_BLOCK.get(this);
    }
}
