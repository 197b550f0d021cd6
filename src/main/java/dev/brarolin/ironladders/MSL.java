/*
 * Reports whether the mod runs outside production, by negating Forge's production flag.
 */
package dev.brarolin.ironladders;

import net.minecraftforge.fml.loading.FMLEnvironment;

/**
 * Mod helper methods.
 */
public final class MSL {

    private MSL() {
    }

    public static boolean isDev() {
        return !FMLEnvironment.production;
    }
}
