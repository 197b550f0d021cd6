// Stand-in for Minecraft's Blocks: the plain blocks that a level is made of.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

public final class Blocks {

    private Blocks() {
    }

    public static final Block AIR = new Block(BlockBehaviour.Properties.of().replaceable().noOcclusion());
    public static final Block WATER = new Block(BlockBehaviour.Properties.of().replaceable().noOcclusion());
    public static final Block STONE = new Block(BlockBehaviour.Properties.of());
    public static final Block LADDER = new LadderBlock(BlockBehaviour.Properties.of().noOcclusion());
}
