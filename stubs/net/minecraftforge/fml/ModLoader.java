// Host stand-in for Forge's mod loading (FML): loads the mod that META-INF/mods.toml names, as Forge does.
package net.minecraftforge.fml;

import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    private static String loadedModId;

    private ModLoader() {
    }

    /**
     * Once a run: marks minecraft, forge, the other mods and the mod of mods.toml as loaded, builds the mod's @Mod
     * class with a new mod bus, runs registration on it, then registers the mod's @Mod.EventBusSubscriber classes.
     */
    public static synchronized String load(String... otherMods) {
        if (loadedModId != null) {
            return loadedModId;
        }
        try {
            Path modsToml = Path.of(ModLoader.class.getClassLoader().getResource("META-INF/mods.toml").toURI());
            Path root = modsToml.getParent().getParent();
            Matcher modId = Pattern.compile("(?m)^modId=\"([^\"]+)\"").matcher(Files.readString(modsToml));
            modId.find();
            loadedModId = modId.group(1);
            // The other ids are marked loaded without any code loaded for them, where Forge lists
            // only mods it actually loaded.
            Stream.concat(Stream.of("minecraft", "forge", loadedModId), Stream.of(otherMods)).forEach(ModList.get()::add);

            List<Class<?>> classes;
            try (Stream<Path> files = Files.walk(root)) {
                classes = files.map(file -> root.relativize(file).toString()).filter(name -> name.endsWith(".class"))
                        .map(name -> name.substring(0, name.length() - 6).replace(root.getFileSystem().getSeparator(), "."))
                        .map(ModLoader::classNamed).toList();
            }
            IEventBus modBus = new EventBus();
            FMLJavaModLoadingContext.begin(modBus);
            for (Class<?> type : classes) {
                if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(loadedModId)) {
                    type.getConstructor().newInstance();
                }
            }
            for (IForgeRegistry<?> registry : ForgeRegistries.ALL) {
                modBus.post(new RegisterEvent(registry));
            }
            // Forge registers these subscribers right after building the @Mod class, but here it
            // comes after the RegisterEvents, so a MOD-bus subscriber never receives
            // RegisterEvent.
            for (Class<?> type : classes) {
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && subscriber.modid().equals(loadedModId)) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.FORGE ? MinecraftForge.EVENT_BUS : modBus).register(type);
                }
            }
            return loadedModId;
        } catch (ReflectiveOperationException | IOException | URISyntaxException exception) {
            throw new IllegalStateException("Could not load the mod", exception);
        }
    }

    private static Class<?> classNamed(String name) {
        try {
            return Class.forName(name, false, ModLoader.class.getClassLoader());
        } catch (ClassNotFoundException exception) {
            throw new IllegalStateException(exception);
        }
    }
}
