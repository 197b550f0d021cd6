// Stand-in for Forge's mod loading, for a dev run: applies the mod's mixins with the real Mixin, constructs its
// @Mod class, fires registration on its bus and posts client ticks to its client subscribers. No more than that.
package loader;

import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.Manifest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.bytebuddy.agent.ByteBuddyAgent;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class ModLoader {

    static final Instrumentation INSTRUMENTATION = ByteBuddyAgent.install();

    private static final Map<ResourceKey<?>, Registry<?>> REGISTRIES = new LinkedHashMap<>();
    private static final List<Method> CLIENT_LISTENERS = new ArrayList<>();
    private static boolean loaded;

    private ModLoader() {
    }

    /** Loads the mod found on the class path, once. Nothing may load LivingEntity before this. */
    public static synchronized void load() throws Exception {
        if (loaded) {
            return;
        }
        loaded = true;
        URL modsToml = ModLoader.class.getClassLoader().getResource("META-INF/mods.toml");
        applyMixins(new URL(modsToml, "MANIFEST.MF"));

        String modId;
        try (InputStream in = modsToml.openStream()) {
            // Only the first modId in mods.toml is loaded in this stub, unlike Forge, which loads
            // every mod the file lists.
            Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes()));
            m.find();
            modId = m.group(1);
        }
        BusGroup modBus = new BusGroup();
        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
        // production is fixed to false in this stub; Forge sets it to true when it launches a
        // production game.
        FMLEnvironment.production = false;

        List<ClassNode> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(Path.of(modsToml.toURI()).getParent().getParent())) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                classes.add(node);
            }
        }
        for (ClassNode node : classes) {
            Map<String, Object> mod = annotation(node, "Lnet/minecraftforge/fml/common/Mod;");
            if (mod != null && modId.equals(mod.get("value"))) {
                Class.forName(node.name.replace('/', '.')).getDeclaredConstructor().newInstance();
            }
        }
        register(modBus);
        for (ClassNode node : classes) {
            Map<String, Object> subscriber = annotation(node, "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;");
            if (subscriber != null && modId.equals(subscriber.getOrDefault("modid", modId)) && onClient(subscriber.get("value"))) {
                for (Method method : Class.forName(node.name.replace('/', '.')).getMethods()) {
                    if (Modifier.isStatic(method.getModifiers()) && method.isAnnotationPresent(SubscribeEvent.class)) {
                        CLIENT_LISTENERS.add(method);
                    }
                }
            }
        }
    }

    /** Fires registration on a mod's bus: blocks, then items, then tabs, block entity types and recipe serializers. */
    public static void register(BusGroup modBus) {
        // Only these five registries are fired in this stub, whereas Forge fires registration for
        // every registry.
        for (ResourceKey<?> key : List.of(Registries.BLOCK, Registries.ITEM, Registries.CREATIVE_MODE_TAB,
                                          Registries.BLOCK_ENTITY_TYPE, Registries.RECIPE_SERIALIZER)) {
            modBus.post(registry(cast(key)));
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> ResourceKey<Registry<T>> cast(ResourceKey<?> key) {
        return (ResourceKey<Registry<T>>) key;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> Registry<T> registry(ResourceKey<? extends Registry<T>> key) {
        return (Registry<T>) REGISTRIES.computeIfAbsent(key, k -> new Registry<>(key));
    }

    /** One client tick: posts ClientTickEvent.Post to the client subscribers. */
    public static void clientTick() throws Exception {
        // Only the Post phase is posted in this stub, unlike Forge, which posts a Pre and a Post
        // event each client tick.
        TickEvent event = new TickEvent.ClientTickEvent.Post();
        for (Method listener : CLIENT_LISTENERS) {
            if (listener.getParameterTypes()[0].isInstance(event)) {
                listener.invoke(null, event);
            }
        }
    }

    private static boolean onClient(Object dists) {
        // Left out, the value is both sides.
        return dists == null || ((List<?>) dists).stream().anyMatch(d -> ((String[]) d)[1].equals("CLIENT"));
    }

    private static Map<String, Object> annotation(ClassNode node, String desc) {
        for (AnnotationNode a : node.visibleAnnotations == null ? List.<AnnotationNode>of() : node.visibleAnnotations) {
            if (a.desc.equals(desc)) {
                Map<String, Object> values = new HashMap<>();
                for (int i = 0; a.values != null && i < a.values.size(); i += 2) {
                    values.put((String) a.values.get(i), a.values.get(i + 1));
                }
                return values;
            }
        }
        return null;
    }

    /** Boots Mixin with the configs that the mod's manifest names, as Forge reads them, and hooks class loading. */
    private static void applyMixins(URL manifest) throws Exception {
        String[] configs;
        try (InputStream in = manifest.openStream()) {
            configs = new Manifest(in).getMainAttributes().getValue("MixinConfigs").split(",");
        }
        MixinBootstrap.init();
        for (String config : configs) {
            Mixins.addConfiguration(config.trim());
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        // The side is fixed to client in this stub, whereas Forge takes it from the side the game
        // runs as.
        MixinEnvironment.getCurrentEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        // Mixin only logs a config that it could not read.
        if (Mixins.getConfigs().size() != configs.length) {
            throw new IllegalStateException("Mixin configs not loaded: " + String.join(",", configs));
        }
        IMixinTransformer transformer = MixinService.transformerFactory.createTransformer();
        INSTRUMENTATION.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader == null || redefined != null || name == null || name.startsWith("org/spongepowered/")
                    || name.startsWith("org/objectweb/asm/") || name.startsWith("com/google/")) {
                    return null;
                }
                try {
                    return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                } catch (Throwable t) {
                    // The JVM drops what a transformer throws.
                    t.printStackTrace();
                    return null;
                }
            }
        });
    }
}
