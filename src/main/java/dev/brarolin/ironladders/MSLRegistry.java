/*
 * Bundles one deferred register per registry type under a single mod namespace and returns lazy
 * suppliers for each declared entry. Each factory runs only when its registry event fires, so a
 * block item or block entity can safely call the block supplier inside its own factory.
 * Tab-tracking methods also append suppliers to tabItems, which tabAll turns into one creative tab
 * in that order. finish must be called once after all declarations to attach every register to the
 * mod bus.
 */
package dev.brarolin.ironladders;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.registries.DeferredRegister;

/**
 * A registry helper class that eases up creating registered blocks, items, tabs, block-entities and recipe
 * serializers.
 */
public final class MSLRegistry {

    /**
     * Namespace for every id and part of each tab's translation key.
     */
    private final String modid;
    private final DeferredRegister<Item> items;
    private final DeferredRegister<Block> blocks;
    private final DeferredRegister<CreativeModeTab> tabs;
    private final DeferredRegister<BlockEntityType<?>> blockEntities;
    private final DeferredRegister<RecipeSerializer<?>> recipeSerializers;
    /**
     * Resolved only when the tab built by tabAll lists its items; order of addition is the display
     * order.
     */
    private final List<Supplier<Item>> tabItems = new ArrayList<>();

    /**
     * Registers are created empty and are not attached to any bus until finish.
     */
    private MSLRegistry(String modid) {
        this.modid = modid;
        this.items = DeferredRegister.create(Registries.ITEM, modid);
        this.blocks = DeferredRegister.create(Registries.BLOCK, modid);
        this.tabs = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, modid);
        this.blockEntities = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, modid);
        this.recipeSerializers = DeferredRegister.create(Registries.RECIPE_SERIALIZER, modid);
    }

    public static MSLRegistry of(String modid) {
        return new MSLRegistry(modid);
    }

    private Identifier id(String name) {
        // Example: namespace "iron_ladders" and name "coal_stick" give iron_ladders:coal_stick.
        return Identifier.fromNamespaceAndPath(modid, name);
    }

    private Item.Properties itemProps(String name) {
        // The properties must carry the item's registry key before the item is built, and it uses
        // the same name as the entry.
        return new Item.Properties().setId(ResourceKey.create(Registries.ITEM, id(name)));
    }

    private BlockBehaviour.Properties blockProps(String name) {
        return BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, id(name)));
    }

    public Supplier<Item> item(String name, Function<Item.Properties, Item> factory) {
        // The factory is wrapped, not called, so construction waits for the item registry event.
        return this.items.register(name, () -> factory.apply(this.itemProps(name)));
    }

    public Supplier<Block> block(String name, Function<BlockBehaviour.Properties, Block> factory) {
        return this.blocks.register(name, () -> factory.apply(this.blockProps(name)));
    }

    /** Create a block, and immediately register an item from this block. */
    public Supplier<Block> blockWithItem(String name, Function<BlockBehaviour.Properties, Block> factory) {
        var holder = this.block(name, factory);
        // Shares the block's name; holder.get() only runs inside the item factory, after blocks
        // have been registered.
        this.items.register(name, () -> new BlockItem(holder.get(), this.blockItemProps(name)));
        return holder;
    }

    private Item.Properties blockItemProps(String name) {
        // Makes the item take its description from the block's translation key.
        return this.itemProps(name).useBlockDescriptionPrefix();
    }

    @SafeVarargs
    public final Supplier<CreativeModeTab> tab(String name, Supplier<Item> icon, Supplier<Item>... entries) {
        // Title key is itemGroup.<modid>.<name>; entries are resolved and shown in the order
        // given.
        return this.tabs.register(
            name,
            () -> CreativeModeTab.builder()
                                 .title(Component.translatable("itemGroup." + modid + "." + name))
                                 .icon(() -> new ItemStack(icon.get()))
                                 .displayItems((params, output) -> {
                                     for (Supplier<Item> entry : entries) {
                                         output.accept(entry.get());
                                     }
                                 })
                                 .build()
        );
    }

    /**
     * Same as the varargs form, but the caller's generator decides what the tab lists.
     */
    public Supplier<CreativeModeTab> tab(String name, Supplier<Item> icon, CreativeModeTab.DisplayItemsGenerator generator) {
        return this.tabs.register(
            name,
            () -> CreativeModeTab.builder()
                                 .title(Component.translatable("itemGroup." + modid + "." + name))
                                 .icon(() -> new ItemStack(icon.get()))
                                 .displayItems(generator)
                                 .build()
        );
    }

    public <T extends BlockEntity> Supplier<BlockEntityType<T>> blockEntity(String name,
                                                                            BiFunction<BlockPos, BlockState, T> factory,
                                                                            Supplier<Block> block) {
        // The block supplier is resolved inside the factory, so the block must already be
        // registered when this runs.
        return this.blockEntities.register(name, () -> buildBeType(factory, block));
    }

    private static <T extends BlockEntity> BlockEntityType<T> buildBeType(BiFunction<BlockPos, BlockState, T> factory,
                                                                          Supplier<Block> block) {
        // Valid blocks for this type are exactly the one supplied block.
        return new BlockEntityType<>(factory::apply, Set.of(block.get()));
    }

    public <T extends Recipe<?>> Supplier<RecipeSerializer<T>> recipeSerializer(String name,
                                                                                Supplier<RecipeSerializer<T>> factory) {
        return this.recipeSerializers.register(name, factory);
    }

    /**
     * Attaches each register to the mod bus so its entries are created when that registry event
     * fires.
     */
    public void finish(BusGroup modBusGroup) {
        this.blocks.register(modBusGroup);
        this.items.register(modBusGroup);
        this.tabs.register(modBusGroup);
        this.blockEntities.register(modBusGroup);
        this.recipeSerializers.register(modBusGroup);
    }

    public Supplier<Item> simpleItem(String name) {
        // Plain item with default behaviour, also tracked for the creative tab.
        Supplier<Item> s = this.item(name, Item::new);
        this.tabItems.add(s);
        return s;
    }

    public Supplier<Block> simpleBlock(String name) {
        Supplier<Block> b = this.blockWithItem(name, Block::new);
        // Tracks the block's item via asItem rather than the item supplier, which is not kept.
        this.tabItems.add(() -> b.get().asItem());
        return b;
    }

    /** Make a block with a custom block item AND automatically add this block to creative tab. */
    public Supplier<Block> tabBlock(String name,
                                    Function<BlockBehaviour.Properties, Block> factory,
                                    BiFunction<Block, Item.Properties, ? extends BlockItem> itemFactory) {
        Supplier<Block> b = this.block(name, factory);
        // Custom item class, for example CoalLadderBlockItem, built with block-description
        // properties.
        this.items.register(name, () -> itemFactory.apply(b.get(), this.blockItemProps(name)));
        this.tabItems.add(() -> b.get().asItem());
        return b;
    }

    /** Make a block AND automatically add this block to creative tab. Does the same as {@link #blockWithItem}. */
    public Supplier<Block> tabBlock(String name, Function<BlockBehaviour.Properties, Block> factory) {
        Supplier<Block> b = this.blockWithItem(name, factory);
        this.tabItems.add(() -> b.get().asItem());
        return b;
    }

    /** Make an item AND automatically add this item to creative tab. Does the same as {@link #item}. */
    public Supplier<Item> tabItem(String name, Function<Item.Properties, Item> factory) {
        Supplier<Item> s = this.item(name, factory);
        this.tabItems.add(s);
        return s;
    }

    /** Add an already registered item to the creative tab, without registering anything. */
    public Supplier<Item> track(Supplier<Item> itemSupplier) {
        // Adding the same supplier twice would list its item twice.
        this.tabItems.add(itemSupplier);
        return itemSupplier;
    }

    public Supplier<CreativeModeTab> tabAll(String name, Supplier<Item> icon) {
        // The loop reads tabItems when the tab lists its items, so entries tracked after this call
        // still appear.
        return this.tab(name, icon, (params, output) -> {
            for (Supplier<Item> entry : this.tabItems) {
                output.accept(entry.get());
            }
        });
    }
}
