package net.minecraft.client.settings;

/** Stand-in for the game's GameSettings: the use-item key binding, on the right mouse button. */
public class GameSettings {
    public KeyBinding field_74313_G = new KeyBinding("key.use", -100 + 1, "key.categories.gameplay");
}
