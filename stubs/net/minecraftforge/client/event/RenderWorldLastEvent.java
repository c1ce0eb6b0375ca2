package net.minecraftforge.client.event;

/** Stand-in for Forge's RenderWorldLastEvent: posted after the world is drawn in a frame. */
public class RenderWorldLastEvent {
    public final float partialTicks;

    public RenderWorldLastEvent(float partialTicks) {
        this.partialTicks = partialTicks;
    }
}
