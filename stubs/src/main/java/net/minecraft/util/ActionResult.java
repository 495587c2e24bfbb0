// Stand-in for the host (Minecraft 1.12.2 / Forge): an action outcome together with its result value.
package net.minecraft.util;

public class ActionResult<T> {
    private final EnumActionResult type;
    private final T result;

    public ActionResult(EnumActionResult type, T result) {
        this.type = type;
        this.result = result;
    }

    public T func_188398_b() {
        return result;
    }
}
