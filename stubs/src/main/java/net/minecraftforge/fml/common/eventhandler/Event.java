// Stand-in for the host (Minecraft 1.12.2 / Forge): base of every event posted on an EventBus.
package net.minecraftforge.fml.common.eventhandler;

public class Event {
    private boolean canceled;

    /** True iff this class or a superclass carries @Cancelable. */
    public boolean isCancelable() {
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass())
            if (c.isAnnotationPresent(Cancelable.class)) return true;
        return false;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        if (!isCancelable())
            throw new UnsupportedOperationException("Attempted to cancel a non-cancelable event " + getClass().getName());
        canceled = cancel;
    }
}
