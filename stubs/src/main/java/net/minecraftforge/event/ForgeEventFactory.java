// Stand-in for the host (Minecraft 1.12.2 / Forge): gathers the capabilities attached to a newly created object.
package net.minecraftforge.event;

import javax.annotation.Nullable;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityDispatcher;

public class ForgeEventFactory {
    /** Posts AttachCapabilitiesEvent; a dispatcher over what was attached, or null if nothing. */
    @Nullable
    public static <T> CapabilityDispatcher gatherCapabilities(Class<T> type, T obj) {
        AttachCapabilitiesEvent<T> event = new AttachCapabilitiesEvent<>(type, obj);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getCapabilities().isEmpty() ? null : new CapabilityDispatcher(event.getCapabilities());
    }
}
