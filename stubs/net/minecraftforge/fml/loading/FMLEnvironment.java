// Stand-in for Forge's FMLEnvironment: whether this is a production run; the loader sets it.
package net.minecraftforge.fml.loading;

public final class FMLEnvironment {

    private FMLEnvironment() {
    }

    /**
     * Fixed at true here; Forge sets it false in development runs.
     */
    public static boolean production = true;
}
