// Stand-in for the host (Minecraft 1.12.2 / Forge): posted while the in-game overlay (HUD) is drawn.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.ScaledResolution;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderGameOverlayEvent extends Event {
    /** The overlay elements; the host posts the whole overlay (ALL). */
    public enum ElementType {
        ALL
    }

    private final float partialTicks;
    private final ScaledResolution resolution;
    private final ElementType type;

    public RenderGameOverlayEvent(float partialTicks, ScaledResolution resolution) {
        this(partialTicks, resolution, null);
    }

    private RenderGameOverlayEvent(float partialTicks, ScaledResolution resolution, ElementType type) {
        this.partialTicks = partialTicks;
        this.resolution = resolution;
        this.type = type;
    }

    public ElementType getType() {
        return type;
    }

    public float getPartialTicks() {
        return partialTicks;
    }

    public ScaledResolution getResolution() {
        return resolution;
    }

    /** Before an element is drawn; cancel to skip it. */
    @Cancelable
    public static class Pre extends RenderGameOverlayEvent {
        public Pre(RenderGameOverlayEvent parent, ElementType type) {
            super(parent.getPartialTicks(), parent.getResolution(), type);
        }
    }

    /** After an element was drawn. */
    public static class Post extends RenderGameOverlayEvent {
        public Post(RenderGameOverlayEvent parent, ElementType type) {
            super(parent.getPartialTicks(), parent.getResolution(), type);
        }
    }
}
