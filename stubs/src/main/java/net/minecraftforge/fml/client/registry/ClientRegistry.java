// Stand-in for the host (Minecraft 1.12.2 / Forge): keeps the key bindings registered by mods.
package net.minecraftforge.fml.client.registry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.settings.KeyBinding;

public class ClientRegistry {
    private static final List<KeyBinding> KEY_BINDINGS = new ArrayList<>();

    public static synchronized void registerKeyBinding(KeyBinding key) {
        if (!KEY_BINDINGS.contains(key)) KEY_BINDINGS.add(key);
    }

    /** Stand-in helper: the registered key bindings, in order. */
    public static synchronized List<KeyBinding> getKeyBindings() {
        return Collections.unmodifiableList(new ArrayList<>(KEY_BINDINGS));
    }
}
