// Stand-in for the host (Minecraft 1.12.2 / Forge): registers capabilities and fills @CapabilityInject fields.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public enum CapabilityManager {
    INSTANCE;

    private final Map<Class<?>, Capability<?>> capabilities = new HashMap<>();
    /** Static fields annotated @CapabilityInject in the classes handed to addInjectTargets. */
    private final List<Field> injectFields = new ArrayList<>();

    /** Storage and factory are not kept: providers save themselves (CapabilityDispatcher) and no default instance is asked for. */
    public synchronized <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
        if (capabilities.containsKey(type))
            throw new IllegalArgumentException("Can not register a capability implementation multiple times: " + type.getName());
        Capability<T> cap = new Capability<>(type.getName());
        capabilities.put(type, cap);
        for (Field f : injectFields)
            if (f.getAnnotation(CapabilityInject.class).value() == type) inject(f, cap);
    }

    /** Stand-in helper: the capability registered for a type, or null. */
    @SuppressWarnings("unchecked")
    public synchronized <T> Capability<T> get(Class<T> type) {
        return (Capability<T>) capabilities.get(type);
    }

    /** Stand-in helper (the Loader's class scan): remembers the @CapabilityInject fields of these classes. */
    public synchronized void addInjectTargets(Collection<Class<?>> classes) {
        for (Class<?> c : classes) {
            Field[] fields;
            try {
                fields = c.getDeclaredFields();
            } catch (Throwable t) {
                continue; // a class whose field types cannot be resolved holds no usable target
            }
            for (Field f : fields) {
                CapabilityInject ann = f.getAnnotation(CapabilityInject.class);
                if (ann == null || !Modifier.isStatic(f.getModifiers()) || injectFields.contains(f)) continue;
                injectFields.add(f);
                Capability<?> cap = capabilities.get(ann.value());
                if (cap != null) inject(f, cap);
            }
        }
    }

    private static void inject(Field f, Capability<?> cap) {
        try {
            f.setAccessible(true);
            f.set(null, cap);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Cannot inject capability into " + f, e);
        }
    }
}
