// Stand-in for the host (Minecraft 1.12.2 / Forge): the registry implementation, kept in registration order.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
    private final String name;
    private final Map<ResourceLocation, V> byName = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

    public ForgeRegistry(String name) {
        this.name = name;
    }

    /** The same object twice under its name is only warned about; a name taken by another object is overridden with a warning. */
    @Override
    public synchronized void register(V value) {
        ResourceLocation key = value.getRegistryName();
        if (key == null) throw new IllegalArgumentException("Can't use a null-name for the registry, object " + value);
        ResourceLocation old = byValue.get(value);
        if (old != null) {
            if (!old.equals(key))
                throw new IllegalArgumentException("The object " + value + " has been registered twice, using the names " + old + " and " + key);
            System.out.println("[WARN] Registry " + name + ": The object " + value + " has been registered twice for the same name " + key);
            return;
        }
        // Forge throws here when the registry does not allow overrides, but this stub always
        // replaces the old object.
        V previous = byName.put(key, value);
        if (previous != null) {
            byValue.remove(previous);
            System.out.println("[WARN] Registry " + name + ": " + key + " overridden by " + value);
        }
        byValue.put(value, key);
    }

    @SafeVarargs
    @Override
    public final void registerAll(V... values) {
        for (V v : values) register(v);
    }

    @Nullable
    @Override
    public synchronized V getValue(ResourceLocation key) {
        // An unknown name gives null here, while Forge returns the registry's default value where
        // it has one.
        return byName.get(key);
    }

    @Override
    public synchronized boolean containsKey(ResourceLocation key) {
        return byName.containsKey(key);
    }

    @Override
    public synchronized Collection<V> getValuesCollection() {
        return Collections.unmodifiableCollection(byName.values());
    }

    @Nullable
    @Override
    public synchronized ResourceLocation getKey(V value) {
        return byValue.get(value);
    }
}
