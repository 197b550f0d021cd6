// The example on the stand-in loader: loads the mod as Forge would and plays a short client session, printing each result.
package loader;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LadderBlock;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public final class Example {

    public static void main(String[] args) throws Exception {
        ModLoader.load();
        // A class of its own, so that the game's classes load only now that the mixin is in place.
        Session.play();
    }

    private static final class Session {

        static void play() throws Exception {
            Registry<Item> items = ModLoader.registry(Registries.ITEM);
            Registry<Block> blocks = ModLoader.registry(Registries.BLOCK);

            CreativeModeTab tab = ModLoader.registry(Registries.CREATIVE_MODE_TAB).get(id("iron_ladders"));
            System.out.println("Creative tab " + tab.getDisplayName().key() + ", icon " + items.getKey(tab.getIconItem().getItem()) + ":");
            for (ItemStack entry : tab.getDisplayItems()) {
                System.out.println("  " + items.getKey(entry.getItem()));
            }

            for (String name : List.of("coal_ladder", "coal_stick", "iron_stick")) {
                ItemStack fuel = new ItemStack(items.get(id(name)));
                System.out.println("Furnace burn time of " + name + ": " + fuel.getItem().getBurnTime(fuel, null) + " ticks");
            }

            Level server = new Level(false);
            Block iron = blocks.get(id("iron_ladder"));
            hangColumn(server, iron, 64, 66);
            Player player = new Player(server);
            ItemStack hand = new ItemStack(iron, 16);
            System.out.println("Iron ladders at y " + column(server, iron) + "; right-click on y 66 with " + hand.getCount() + " iron ladders");
            BlockPos clicked = new BlockPos(0, 66, 0);
            System.out.println("  " + server.getBlockState(clicked).useItemOn(hand, server, player, InteractionHand.MAIN_HAND, new BlockHitResult(clicked))
                               + ": iron ladders at y " + column(server, iron) + ", " + hand.getCount() + " left, sounds " + server.sounds);

            Level client = new Level(true);
            Block diamond = blocks.get(id("diamond_ladder"));
            hangColumn(client, diamond, 60, 70);
            LocalPlayer me = new LocalPlayer(client);
            me.setPos(0.5, 60.0, 0.5);
            Minecraft mc = Minecraft.getInstance();
            mc.player = me;
            mc.options.keyJump.setDown(true);
            me.setJumping(true);
            for (int tick = 1; tick <= 3; tick++) {
                ModLoader.clientTick();
                double afterHandler = me.getDeltaMovement().y;
                // In the game, the entity's own movement step calls handleOnClimbable and moves
                // the player each tick. Here both are done by hand after the tick handler.
                me.setDeltaMovement(me.handleOnClimbable(me.getDeltaMovement()));
                System.out.println("Tick " + tick + " on the diamond ladder at y " + me.position().y + ", jump held: up "
                                   + afterHandler + " after the climb handler, " + me.getDeltaMovement().y + " after handleOnClimbable");
                me.setPos(me.position().x, me.position().y + me.getDeltaMovement().y, me.position().z);
            }
            mc.options.keyJump.setDown(false);
            me.setJumping(false);
            me.setShiftKeyDown(true);
            me.setDeltaMovement(0.0, -0.08, 0.0);
            ModLoader.clientTick();
            Vec3 down = me.handleOnClimbable(me.getDeltaMovement());
            System.out.println("Sneaking on the way down from -0.08: " + down.y + " after handleOnClimbable");
        }

        /** Ladders at x 0, z 0 from y bottom to top, facing north, on a stone wall to the south. */
        private static void hangColumn(Level level, Block ladder, int bottom, int top) {
            for (int y = bottom - 3; y <= top; y++) {
                level.setBlock(new BlockPos(0, y, 1), Blocks.STONE.defaultBlockState(), 3);
            }
            for (int y = bottom; y <= top; y++) {
                level.setBlock(new BlockPos(0, y, 0), ladder.defaultBlockState().setValue(LadderBlock.FACING, Direction.NORTH), 3);
            }
        }

        private static List<Integer> column(Level level, Block ladder) {
            List<Integer> ys = new ArrayList<>();
            for (int y = 56; y <= 70; y++) {
                if (level.getBlockState(new BlockPos(0, y, 0)).is(ladder)) {
                    ys.add(y);
                }
            }
            return ys;
        }

        private static Identifier id(String path) {
            return Identifier.fromNamespaceAndPath("iron_ladders", path);
        }
    }
}
