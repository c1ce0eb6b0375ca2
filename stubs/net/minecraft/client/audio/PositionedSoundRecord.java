package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

/** Stand-in for the game's PositionedSoundRecord: a sound by its name and pitch. */
public class PositionedSoundRecord implements ISound {
    public final ResourceLocation sound;
    public final float pitch;

    private PositionedSoundRecord(ResourceLocation sound, float pitch) {
        this.sound = sound;
        this.pitch = pitch;
    }

    /** A user-interface sound, heard wherever the player stands. */
    public static PositionedSoundRecord func_147674_a(ResourceLocation sound, float pitch) {
        return new PositionedSoundRecord(sound, pitch);
    }
}
