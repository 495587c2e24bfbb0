// Stand-in for the host (Minecraft 1.12.2 / Forge): posted on the client when item and block models are to be registered.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class ModelRegistryEvent extends Event {
}
