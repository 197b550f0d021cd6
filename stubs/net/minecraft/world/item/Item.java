// Stand-in for Minecraft's Item, with Forge's getBurnTime.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.Nullable;

public class Item implements ItemLike {

    /** The block item of each block, filled as block items are created. */
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    public Item(Properties props) {
    }

    @Override
    public Item asItem() {
        return this;
    }

    /** Forge's fuel hook: burn ticks in a furnace; by default not a fuel. */
    public int getBurnTime(ItemStack stack, @Nullable RecipeType<?> fuelType) {
        // Forge's default is -1, which falls back to vanilla fuel values.
        return 0;
    }

    public static class Properties {

        public Properties setId(ResourceKey<Item> id) {
            return this;
        }

        public Properties useBlockDescriptionPrefix() {
            return this;
        }
    }
}
