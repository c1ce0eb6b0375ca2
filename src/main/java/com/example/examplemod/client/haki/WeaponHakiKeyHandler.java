package com.example.examplemod.client.haki;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;

/** The local player's Final Haki key state. */
@SideOnly(Side.CLIENT)
public final class WeaponHakiKeyHandler {
    private WeaponHakiKeyHandler() {
    }

    /**
     * Called when the server has finished the local player's Final Haki: the held use-item key
     * (the right mouse button that the READY label asks for) is released, so it does not go on
     * firing.
     */
    public static void onFinalHakiServerFinished() {
        // The binding is read from the game settings on each call, so a rebound key is still the
        // one released.
        KeyBinding use = Minecraft.func_71410_x().field_71474_y.field_74313_G;
        KeyBinding.func_74510_a(use.func_151463_i(), false);
    }
}
