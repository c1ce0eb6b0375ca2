package com.example.examplemod;

import java.io.File;

import net.minecraftforge.common.config.Configuration;

/** The mod's options, read from its config file at pre-init. */
public final class ModConfig {
    /**
     * Defaults to true, and stays true if load is never called.
     */
    public static boolean octoberHalloweenTooltips = true;

    private ModConfig() {
    }

    public static void load(File file) {
        Configuration config = new Configuration(file);
        octoberHalloweenTooltips = config.getBoolean("octoberHalloweenTooltips",
                Configuration.CATEGORY_GENERAL, true,
                "Draw tooltips with the animated autumn panel during October.");
        // Writes the file when an option was missing from it.
        if (config.hasChanged()) {
            config.save();
        }
    }
}
