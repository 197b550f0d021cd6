/*
 * Fabric client entry point whose startup hook does no work.
 */
package dev.brarolin.ironladders.client;

import net.fabricmc.api.ClientModInitializer;

public class IronLaddersClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
    }
}
