/*
 * Mod entry point that declares every stick and ladder and adds one creative tab listing them. It
 * then hands all registers to the mod bus.
 */
package dev.brarolin.ironladders;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(IronLadders.MOD_ID)
public class IronLadders {

    public static final String MOD_ID = "iron_ladders";
    public static final MSLRegistry REG = MSLRegistry.of(MOD_ID);

    public IronLadders() {
        Ladders.init();
        // The icon supplier reads LADDERS, so init must run before the tab is built.
        REG.tabAll(MOD_ID, () -> Ladders.LADDERS.get("iron").get().asItem());
        REG.finish(FMLJavaModLoadingContext.get().getModBusGroup());
    }
}
