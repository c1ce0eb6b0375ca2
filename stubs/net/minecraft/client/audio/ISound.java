package net.minecraft.client.audio;

/** Stand-in for the game's ISound: a sound to play. */
public interface ISound {
}
