// Stand-in for the host (Minecraft 1.12.2 / Forge): input events posted by the client.
package net.minecraftforge.fml.common.gameevent;

import net.minecraftforge.fml.common.eventhandler.Event;

public class InputEvent extends Event {
    /** Posted after a key event, once the key bindings have taken the press. */
    public static class KeyInputEvent extends InputEvent {
    }
}
