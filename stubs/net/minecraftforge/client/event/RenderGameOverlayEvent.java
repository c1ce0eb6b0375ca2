package net.minecraftforge.client.event;

/** Stand-in for Forge's RenderGameOverlayEvent: posted around drawing the HUD. */
public class RenderGameOverlayEvent {
    public enum ElementType {
        /**
         * Only ALL here; Forge has one type per HUD element.
         */
        ALL
    }

    public final ElementType type;

    public RenderGameOverlayEvent(ElementType type) {
        this.type = type;
    }

    /** Posted after the HUD element is drawn. */
    public static class Post extends RenderGameOverlayEvent {
        public Post(ElementType type) {
            super(type);
        }
    }
}
