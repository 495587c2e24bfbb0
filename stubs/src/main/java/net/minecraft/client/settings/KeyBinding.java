// Stand-in for the host (Minecraft 1.12.2 / Forge): a key binding; the host makes its presses.
package net.minecraft.client.settings;

public class KeyBinding {
    private final String description;
    private final int keyCode;
    private boolean down;
    private int pressTime;

    /** The category only groups keys in the controls screen. */
    public KeyBinding(String description, int keyCode, String category) {
        this.description = description;
        this.keyCode = keyCode;
    }

    /** isPressed: takes one queued press. */
    public boolean func_151468_f() {
        if (pressTime == 0) return false;
        pressTime--;
        return true;
    }

    /** isKeyDown */
    public boolean func_151470_d() {
        return down;
    }

    /** Stand-in helper: queues one press, as the key going down does. */
    public void press() {
        pressTime++;
    }

    /** Stand-in helper: holds or releases the key. */
    public void setDown(boolean down) {
        this.down = down;
    }

    @Override
    public String toString() {
        return description + " (key " + keyCode + ")";
    }
}
