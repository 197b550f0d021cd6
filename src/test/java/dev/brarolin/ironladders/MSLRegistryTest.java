/*
 * Registers one entry of each kind through an MSLRegistry for the msl_test namespace and attaches
 * them to a new BusGroup with finish. ModLoader.register then posts the registries to that bus.
 * The test checks that every supplier resolves to the object now in the matching registry, and
 * that both tabs hold the expected items in order.
 */
package dev.brarolin.ironladders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.bus.BusGroup;

import org.junit.jupiter.api.Test;

import loader.ModLoader;

class MSLRegistryTest {

    /**
     * A block entity with the (pos, state) constructor that blockEntity takes as its factory
     * through Machine::new.
     */
    static class Machine extends BlockEntity {
        Machine(BlockPos pos, BlockState state) {
        }
    }

    /**
     * Empty recipe and serializer types; only the serializer's registration is checked.
     */
    record Grinding() implements Recipe<Object> {
    }

    static class GrindingSerializer implements RecipeSerializer<Grinding> {
    }

    private static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath("msl_test", path);
    }

    /**
     * Turns a tab's display stacks into their items so whole lists can be compared.
     */
    private static List<Item> items(Supplier<CreativeModeTab> tab) {
        return tab.get().getDisplayItems().stream().map(ItemStack::getItem).toList();
    }

    @Test
    void registersUnderTheCallersNamespaceWhenFinishAttachesThem() {
        MSLRegistry reg = MSLRegistry.of("msl_test");
        Supplier<Item> gem = reg.simpleItem("gem");
        Supplier<Block> ore = reg.simpleBlock("ore");
        // dust is made with item() and passed through track(); it shows up in the all tab after
        // gem and ore.
        Supplier<Item> dust = reg.track(reg.item("dust", Item::new));
        Supplier<CreativeModeTab> fixed = reg.tab("fixed", dust, dust, gem);
        Supplier<CreativeModeTab> all = reg.tabAll("all", gem);
        Supplier<BlockEntityType<Machine>> machine = reg.blockEntity("machine", Machine::new, ore);
        Supplier<RecipeSerializer<Grinding>> grinding = reg.recipeSerializer("grinding", GrindingSerializer::new);
        // A fresh bus for this registry alone. Entries are looked up only after finish has
        // attached them and register has posted the five registries to it.
        BusGroup bus = new BusGroup();
        reg.finish(bus);
        ModLoader.register(bus);

        assertSame(gem.get(), ModLoader.registry(Registries.ITEM).get(id("gem")));
        assertSame(ore.get(), ModLoader.registry(Registries.BLOCK).get(id("ore")));
        // The simple block also gets a block item under the same name, ore.
        assertSame(ore.get().asItem(), ModLoader.registry(Registries.ITEM).get(id("ore")));
        assertSame(machine.get(), ModLoader.registry(Registries.BLOCK_ENTITY_TYPE).get(id("machine")));
        // create calls the factory passed above, so the result is a Machine.
        assertInstanceOf(Machine.class, machine.get().create(new BlockPos(0, 0, 0), ore.get().defaultBlockState()));
        assertSame(grinding.get(), ModLoader.registry(Registries.RECIPE_SERIALIZER).get(id("grinding")));

        // Title key built as itemGroup.msl_test.fixed.
        assertEquals("itemGroup.msl_test.fixed", fixed.get().getDisplayName().key());
        assertSame(dust.get(), fixed.get().getIconItem().getItem());
        // From the arguments dust, dust, gem, the tab has dust as its icon and lists dust then
        // gem, so dust appears once.
        assertEquals(List.of(dust.get(), gem.get()), items(fixed));
        // The all tab lists gem, ore's block item and dust, the three items declared above, in
        // declaration order.
        assertEquals(List.of(gem.get(), ore.get().asItem(), dust.get()), items(all));
    }
}
