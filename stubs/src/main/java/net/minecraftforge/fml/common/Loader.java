// Stand-in for the host (Minecraft 1.12.2 / Forge): loads a @Mod class for one side, in Forge's order.
package net.minecraftforge.fml.common;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.VillagerRegistry;
import net.minecraftforge.fml.relauncher.Side;

public class Loader {
    private static Side side;
    private static String activeModId;

    /** Stand-in helper: the side loaded, or null before load. */
    public static Side side() {
        return side;
    }

    /** Stand-in helper: the id of the mod whose loading is under way, or null. */
    public static String activeModId() {
        return activeModId;
    }

    /**
     * Stand-in helper: loads the mod class for a side (once per JVM, as static mod state persists):
     * scans its classes, sets @SidedProxy and @Mod.Instance fields, registers @Mod.EventBusSubscriber
     * classes, then preInit, the registry events, ModelRegistryEvent (client), init and postInit.
     */
    public static synchronized Object load(Class<?> modClass, Side forSide) {
        Mod mod = modClass.getAnnotation(Mod.class);
        if (mod == null) throw new IllegalArgumentException(modClass + " is not a @Mod class");
        if (side != null) throw new IllegalStateException("A mod was already loaded in this JVM (" + side + ")");
        side = forSide;
        activeModId = mod.modid();
        try {
            if (forSide.isClient()) Minecraft.create();
            List<Class<?>> classes = scan(modClass);
            CapabilityManager.INSTANCE.addInjectTargets(classes);
            Object instance = construct(modClass);
            for (Class<?> c : classes) {
                injectProxies(c);
                Mod.EventBusSubscriber sub = annotation(c, Mod.EventBusSubscriber.class);
                if (sub != null && Arrays.asList(sub.value()).contains(forSide) && (sub.modid().isEmpty() || sub.modid().equals(mod.modid())))
                    MinecraftForge.EVENT_BUS.register(c);
            }
            fire(instance, new FMLPreInitializationEvent());
            // Only these five registries get a Register event here, whereas Forge posts one for
            // each of its registries, including biomes, potions, enchantments and entities.
            MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Block.class, ForgeRegistries.BLOCKS));
            MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Item.class, ForgeRegistries.ITEMS));
            MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(SoundEvent.class, ForgeRegistries.SOUND_EVENTS));
            MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(IRecipe.class, ForgeRegistries.RECIPES));
            MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(VillagerRegistry.VillagerProfession.class, ForgeRegistries.VILLAGER_PROFESSIONS));
            if (forSide.isClient()) MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
            fire(instance, new FMLInitializationEvent());
            fire(instance, new FMLPostInitializationEvent());
            return instance;
        } finally {
            activeModId = null;
        }
    }

    private static <A extends java.lang.annotation.Annotation> A annotation(Class<?> c, Class<A> type) {
        try {
            return c.getAnnotation(type);
        } catch (Throwable t) {
            return null;
        }
    }

    /** Every class under the code source (directory or jar) the mod class came from, not initialised. */
    private static List<Class<?>> scan(Class<?> modClass) {
        List<String> names = new ArrayList<>();
        try {
            File root = new File(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
            if (root.isDirectory()) walk(root, "", names);
            else try (JarFile jar = new JarFile(root)) {
                for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                    String n = e.nextElement().getName();
                    if (n.endsWith(".class")) names.add(n.substring(0, n.length() - 6).replace('/', '.'));
                }
            }
        } catch (URISyntaxException | IOException | RuntimeException e) {
            throw new IllegalStateException("Cannot scan the classes of " + modClass, e);
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String n : names) {
            if (n.endsWith("module-info") || n.endsWith("package-info")) continue;
            try {
                classes.add(Class.forName(n, false, modClass.getClassLoader()));
            } catch (Throwable ignored) {
                // a class that cannot be resolved here cannot carry anything the loader needs
            }
        }
        return classes;
    }

    private static void walk(File dir, String pkg, List<String> names) {
        File[] files = dir.listFiles();
        if (files == null) return;
        Arrays.sort(files);
        for (File f : files) {
            if (f.isDirectory()) walk(f, pkg + f.getName() + ".", names);
            else if (f.getName().endsWith(".class")) names.add(pkg + f.getName().substring(0, f.getName().length() - 6));
        }
    }

    private static Object construct(Class<?> modClass) {
        try {
            java.lang.reflect.Constructor<?> ctor = modClass.getDeclaredConstructor();
            ctor.setAccessible(true);
            Object instance = ctor.newInstance();
            for (Field f : modClass.getDeclaredFields()) {
                // The annotation's value is ignored here, so every static @Mod.Instance field gets
                // this mod's own instance; in Forge a non-empty value names another mod whose
                // instance is set instead.
                Mod.Instance ann = f.getAnnotation(Mod.Instance.class);
                if (ann == null || !Modifier.isStatic(f.getModifiers())) continue;
                f.setAccessible(true);
                f.set(null, instance);
            }
            return instance;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct the mod " + modClass, e);
        }
    }

    /** Sets each static @SidedProxy field to a new instance of the class named for the side. */
    private static void injectProxies(Class<?> c) {
        Field[] fields;
        try {
            fields = c.getDeclaredFields();
        } catch (Throwable t) {
            return;
        }
        for (Field f : fields) {
            SidedProxy ann = f.getAnnotation(SidedProxy.class);
            if (ann == null) continue;
            String name = side.isClient() ? ann.clientSide() : ann.serverSide();
            try {
                Object proxy = Class.forName(name, true, c.getClassLoader()).getDeclaredConstructor().newInstance();
                f.setAccessible(true);
                f.set(null, proxy);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot set the proxy " + f + " to " + name, e);
            }
        }
    }

    /** Calls the mod's @Mod.EventHandler methods that take this event. */
    private static void fire(Object instance, Object event) {
        for (Method m : instance.getClass().getDeclaredMethods()) {
            if (!m.isAnnotationPresent(Mod.EventHandler.class) || m.getParameterCount() != 1 || !m.getParameterTypes()[0].isInstance(event)) continue;
            m.setAccessible(true);
            EventBus.invoke(m, instance, event);
        }
    }
}
