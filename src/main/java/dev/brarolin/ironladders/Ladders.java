/*
 * Declares the sticks and ladders for each material and records their deferred suppliers for
 * lookup by material name. Every entry goes through IronLadders.REG, so nothing is built here:
 * suppliers resolve once the registry events fire. Coal is the only material given burnable item
 * classes. init must run exactly once, before the registry is finished, since repeated names would
 * be registered twice.
 */
package dev.brarolin.ironladders;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** Logic and registry holder. */
public final class Ladders {

    private Ladders() {
    }

    /** All registered ladder blocks, registered through {@link MSLRegistry}. */
    public static final List<Supplier<Block>> ALL = new ArrayList<>();

    /**
     * Material name to stick supplier, kept in insertion order.
     */
    public static final Map<String, Supplier<Item>> STICKS = new LinkedHashMap<>();

    /**
     * Material name to ladder supplier; IronLadders reads the "iron" entry for its tab icon.
     */
    public static final Map<String, Supplier<Block>> LADDERS = new LinkedHashMap<>();

    private static Supplier<Block> ladder(String mat, double climbSpeed, float hardness, float blast) {
        String name = mat + "_ladder";
        // Runs later, on the properties the registry creates, adding ladder sound, no occlusion,
        // strength and a tool requirement for drops.
        Function<BlockBehaviour.Properties, Block> bf = props -> {
            props.sound(SoundType.LADDER).noOcclusion().strength(hardness, blast).requiresCorrectToolForDrops();
            return new IronLadder(props, climbSpeed);
        };
        // Coal uses CoalLadderBlockItem so the placed ladder's item burns; the others get a plain
        // BlockItem.
        Supplier<Block> b = mat.equals("coal") ? IronLadders.REG.tabBlock(name, bf, CoalLadderBlockItem::new) : IronLadders.REG.tabBlock(name, bf);
        ALL.add(b);
        LADDERS.put(mat, b);
        return b;
    }

    private static void stick(String mat) {
        Function<Item.Properties, Item> factory = mat.equals("coal") ? CoalStickItem::new : Item::new;
        STICKS.put(mat, IronLadders.REG.tabItem(mat + "_stick", factory));
    }

    public static void init() {
        // Sticks are tracked before ladders, so they are listed first in the creative tab.
        for (String mat : List.of("iron", "gold", "copper", "diamond", "netherite", "emerald", "redstone", "coal", "lapis")) {
            stick(mat);
        }

        // Arguments are climb speed, hardness and blast resistance; netherite's 50 and 1200 make
        // it the toughest.
        ladder("iron", 1.99d, 5.0F, 6.0F);
        ladder("gold", 2.99d, 3.0F, 6.0F);
        ladder("copper", 1.67d, 3.0F, 6.0F);
        ladder("diamond", 4.01d, 5.0F, 6.0F);
        ladder("netherite", 5.55d, 50.0F, 1200.0F);
        ladder("emerald", 3.25d, 5.0F, 6.0F);
        ladder("redstone", 2.67d, 5.0F, 6.0F);
        ladder("coal", 1.50d, 5.0F, 6.0F);
        ladder("lapis", 2.22d, 3.0F, 3.0F);
    }
}
