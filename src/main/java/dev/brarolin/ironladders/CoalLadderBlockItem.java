/*
 * Item form of the coal ladder block whose burn time stays the same for every stack and recipe
 * type.
 */
package dev.brarolin.ironladders;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.Nullable;

/** The coal ladder's block item, which also works as furnace fuel. */
public class CoalLadderBlockItem extends BlockItem {

    public CoalLadderBlockItem(Block block, Item.Properties props) {
        super(block, props);
    }

    @Override
    public int getBurnTime(ItemStack stack, @Nullable RecipeType<?> fuelType) {
        // Returned for any stack and fuel type, whatever the stack count or damage.
        return 1400;
    }
}
