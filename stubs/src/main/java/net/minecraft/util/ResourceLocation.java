// Stand-in for the host (Minecraft 1.12.2 / Forge): a namespaced id "namespace:path" (namespace "minecraft" when none is given).
package net.minecraft.util;

import java.util.Locale;

public class ResourceLocation implements Comparable<ResourceLocation> {
    protected final String field_110626_a;
    protected final String field_110625_b;

    public ResourceLocation(String location) {
        int i = location.indexOf(':');
        // A leading colon gives an empty namespace here; Minecraft uses "minecraft".
        field_110626_a = i < 0 ? "minecraft" : location.substring(0, i).toLowerCase(Locale.ROOT);
        field_110625_b = (i < 0 ? location : location.substring(i + 1)).toLowerCase(Locale.ROOT);
    }

    public ResourceLocation(String namespace, String path) {
        field_110626_a = (namespace == null || namespace.isEmpty() ? "minecraft" : namespace).toLowerCase(Locale.ROOT);
        field_110625_b = path.toLowerCase(Locale.ROOT);
    }

    /** getResourceDomain (namespace). */
    public String func_110624_b() {
        return field_110626_a;
    }

    /** getResourcePath. */
    public String func_110623_a() {
        return field_110625_b;
    }

    @Override
    public String toString() {
        return field_110626_a + ":" + field_110625_b;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation && toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return 31 * field_110626_a.hashCode() + field_110625_b.hashCode();
    }

    @Override
    public int compareTo(ResourceLocation o) {
        // Minecraft compares the namespace and then the path, so joined strings can sort
        // differently: "a:z" comes after "a-b:c" here.
        return toString().compareTo(o.toString());
    }
}
