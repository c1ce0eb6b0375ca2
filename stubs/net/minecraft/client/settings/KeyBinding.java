package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game's KeyBinding: a key code (mouse buttons count from -100) and whether
 * it is held; func_74510_a sets every binding on a code, as the game's input does.
 */
public class KeyBinding {
    private static final List<KeyBinding> ALL = new ArrayList<KeyBinding>();
    private final int keyCode;
    private boolean pressed;

    public KeyBinding(String description, int keyCode, String category) {
        this.keyCode = keyCode;
        ALL.add(this);
    }

    public static void func_74510_a(int keyCode, boolean pressed) {
        for (KeyBinding binding : ALL) {
            if (binding.keyCode == keyCode) binding.pressed = pressed;
        }
    }

    public int func_151463_i() {
        return keyCode;
    }

    public boolean func_151470_d() {
        return pressed;
    }
}
