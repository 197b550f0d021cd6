/*
 * Checks what loading the mod registered under the iron_ladders namespace. For each of nine
 * materials there should be a stick item and an IronLadder block with its own block item. One
 * creative tab, with the iron ladder as its icon, lists every stick and then every ladder, both in
 * MATERIALS order. The tests also check furnace burn times and that MSL.isDev follows
 * FMLEnvironment.production.
 */
package dev.brarolin.ironladders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.junit.jupiter.api.Test;

import loader.ModLoader;

class IronLaddersTest {

    /**
     * The order matters: the tab's display list is compared against it exactly, sticks first and
     * then ladders.
     */
    private static final List<String> MATERIALS = List.of("iron", "gold", "copper", "diamond", "netherite", "emerald", "redstone", "coal", "lapis");

    private static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath("iron_ladders", path);
    }

    @Test
    void registersSticksLaddersAndOneTabListingThemInOrder() {
        Registry<Item> items = ModLoader.registry(Registries.ITEM);
        Registry<Block> blocks = ModLoader.registry(Registries.BLOCK);
        List<Item> expected = new ArrayList<>();
        for (String mat : MATERIALS) {
            // Sticks are collected first, then ladders, matching the tab order asserted below.
            expected.add(items.get(id(mat + "_stick")));
        }
        for (String mat : MATERIALS) {
            Block ladder = blocks.get(id(mat + "_ladder"));
            assertInstanceOf(IronLadder.class, ladder);
            // ladder.asItem() must be the very item registered as the material's _ladder, not an
            // equal one.
            assertSame(items.get(id(mat + "_ladder")), ladder.asItem());
            expected.add(ladder.asItem());
        }
        // All 18 lookups must have found an entry before the tab is compared.
        assertFalse(expected.contains(null));

        CreativeModeTab tab = ModLoader.registry(Registries.CREATIVE_MODE_TAB).get(id("iron_ladders"));
        // The tab's title key is built as itemGroup, then the namespace, then the tab's path.
        assertEquals("itemGroup.iron_ladders.iron_ladders", tab.getDisplayName().key());
        assertSame(items.get(id("iron_ladder")), tab.getIconItem().getItem());
        assertEquals(expected, tab.getDisplayItems().stream().map(ItemStack::getItem).toList());
    }

    @Test
    void onlyTheCoalLadderAndTheCoalStickBurn() {
        // The coal ladder burns for 1400 ticks and the coal stick for 800; the iron ladder and
        // iron stick both give 0.
        assertEquals(1400, burnTime(Ladders.LADDERS.get("coal").get().asItem()));
        assertEquals(800, burnTime(Ladders.STICKS.get("coal").get()));
        assertEquals(0, burnTime(Ladders.LADDERS.get("iron").get().asItem()));
        assertEquals(0, burnTime(Ladders.STICKS.get("iron").get()));
    }

    private static int burnTime(Item item) {
        // The recipe type argument is passed as null.
        return item.getBurnTime(new ItemStack(item), null);
    }

    @Test
    void isDevOnlyOutsideProduction() {
        assertTrue(MSL.isDev());
        // FMLEnvironment.production is a static flag that ModLoader.load sets to false. The test
        // flips it and restores it in finally, so later tests still see a dev environment.
        FMLEnvironment.production = true;
        try {
            assertFalse(MSL.isDev());
        } finally {
            FMLEnvironment.production = false;
        }
    }
}
