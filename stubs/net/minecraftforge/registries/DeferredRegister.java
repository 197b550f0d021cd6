// Stand-in for Forge's DeferredRegister: entries are created when registration for its registry is posted on the bus it was attached to.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.eventbus.api.bus.BusGroup;

public final class DeferredRegister<T> {

    private final ResourceKey<? extends Registry<T>> key;
    private final String modid;
    private final List<Consumer<Registry<T>>> entries = new ArrayList<>();

    private DeferredRegister(ResourceKey<? extends Registry<T>> key, String modid) {
        this.key = key;
        this.modid = modid;
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String modid) {
        return new DeferredRegister<>(key, modid);
    }

    /**
     * Unlike Forge, which throws on a repeated name or on late calls, this stub accepts both.
     */
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> sup) {
        Identifier id = Identifier.fromNamespaceAndPath(modid, name);
        RegistryObject<I> holder = new RegistryObject<>(id);
        entries.add(registry -> {
            holder.value = sup.get();
            registry.register(id, holder.value);
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    public void register(BusGroup bus) {
        bus.addListener(event -> {
            // The posted event is the Registry itself, not Forge's RegisterEvent.
            if (event instanceof Registry<?> registry && registry.key().equals(key)) {
                entries.forEach(entry -> entry.accept((Registry<T>) registry));
            }
        });
    }
}
