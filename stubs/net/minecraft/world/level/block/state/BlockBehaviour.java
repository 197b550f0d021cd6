// Stand-in for Minecraft's BlockBehaviour: a block's properties and its default answers.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {

    protected final Properties properties;

    protected BlockBehaviour(Properties props) {
        this.properties = props;
    }

    protected InteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player,
                                          InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    protected boolean canSurvive(BlockState state, Level level, BlockPos pos) {
        return true;
    }

    public static class Properties {

        boolean replaceable;
        boolean occludes = true;

        public static Properties of() {
            return new Properties();
        }

        /**
         * Ignores the id, which Minecraft's Properties keeps and a block needs set.
         */
        public Properties setId(ResourceKey<Block> id) {
            return this;
        }

        public Properties replaceable() {
            replaceable = true;
            return this;
        }

        public Properties noOcclusion() {
            occludes = false;
            return this;
        }

        /**
         * This and the next two setters ignore their arguments, while Minecraft's Properties keeps
         * the sound, strength and tool rule.
         */
        public Properties sound(SoundType sound) {
            return this;
        }

        public Properties strength(float hardness, float blastResistance) {
            return this;
        }

        public Properties requiresCorrectToolForDrops() {
            return this;
        }
    }
}
