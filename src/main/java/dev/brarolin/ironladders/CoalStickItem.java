/*
 * Plain item for the coal stick, made burnable by returning one fixed burn time.
 */
package dev.brarolin.ironladders;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;

import org.jetbrains.annotations.Nullable;

/** A stick made from coal burns. */
public class CoalStickItem extends Item {

    public CoalStickItem(Item.Properties props) {
        super(props);
    }

    @Override
    public int getBurnTime(ItemStack stack, @Nullable RecipeType<?> fuelType) {
        // Same value for every stack and fuel type; lower than the coal ladder's 1400.
        return 800;
    }
}
