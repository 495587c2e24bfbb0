// Stand-in for the host (Minecraft 1.12.2 / Forge): an object with a registry name, and its base class.
package net.minecraftforge.registries;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;

public interface IForgeRegistryEntry<V> {
    V setRegistryName(ResourceLocation name);

    @Nullable
    ResourceLocation getRegistryName();

    Class<V> getRegistryType();

    @SuppressWarnings("unchecked")
    abstract class Impl<T extends IForgeRegistryEntry<T>> implements IForgeRegistryEntry<T> {
        private ResourceLocation registryName = null;

        /** A name without a domain takes the mod being loaded, or "minecraft". */
        public final T setRegistryName(String name) {
            // A name that already has a domain is kept as given, without the warning Forge logs
            // when that domain differs from the mod being loaded.
            if (name.indexOf(':') < 0) {
                String prefix = Loader.activeModId();
                name = (prefix == null ? "minecraft" : prefix) + ":" + name;
            }
            return setRegistryName(new ResourceLocation(name));
        }

        public final T setRegistryName(String modID, String name) {
            return setRegistryName(modID + ":" + name);
        }

        @Override
        public final T setRegistryName(ResourceLocation name) {
            if (registryName != null)
                throw new IllegalStateException("Attempted to set registry name with existing registry name! New: " + name + " Old: " + registryName);
            registryName = name;
            return (T) this;
        }

        @Nullable
        @Override
        public final ResourceLocation getRegistryName() {
            return registryName;
        }

        /** The type argument given to Impl somewhere up the class chain. */
        @Override
        public final Class<T> getRegistryType() {
            for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
                Type t = c.getGenericSuperclass();
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == Impl.class) {
                    Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                    return (Class<T>) (arg instanceof ParameterizedType ? ((ParameterizedType) arg).getRawType() : arg);
                }
            }
            throw new IllegalStateException("No registry type for " + getClass());
        }
    }
}
