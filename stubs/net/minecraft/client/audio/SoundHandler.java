package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's SoundHandler: records each sound played in {@link #played}. */
public class SoundHandler {
    public final List<ISound> played = new ArrayList<ISound>();

    public void func_147682_a(ISound sound) {
        played.add(sound);
    }
}
