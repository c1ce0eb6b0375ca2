package com.example.examplemod;

import com.example.examplemod.client.haki.FinalHakiClientEffects;
import com.example.examplemod.compat.DbcHakiWishIntegration;
import com.example.examplemod.network.HexFracNet;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.item.Item;

@Mod(modid = ExampleMod.MODID, name = "HexColorText", version = "1.0")
public final class ExampleMod {
    public static final String MODID = "hexcolortext";

    /** The Haki wish item; its metas 0 to 25 are the wishes that the dragons offer. */
    public static Item HAKI_SWORD_EXP_WISH;

    /** Set once the wishes stand in both dragons' lists. */
    private static boolean wishesAdded;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Runs first in pre-init, so the options are set before anything later in start-up reads
        // them.
        ModConfig.load(event.getSuggestedConfigurationFile());
        HAKI_SWORD_EXP_WISH = new Item().func_77627_a(true)
                .func_77655_b("haki_sword_exp_wish")
                .func_111206_d(MODID + ":haki_sword_exp_wish");
        // Registered under the mod id, so its id is DbcHakiWishIntegration.WISH_ITEM_ID.
        GameRegistry.registerItem(HAKI_SWORD_EXP_WISH, "haki_sword_exp_wish");
        // The channel opens here; HexFracNet.requireChannel throws until this has run.
        HexFracNet.init();
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // Client effects are registered only on the client; a dedicated server skips them.
        if (FMLCommonHandler.instance().getSide() == Side.CLIENT) {
            FinalHakiClientEffects.register();
        }
    }

    @Mod.EventHandler
    public void postInit(FMLPostInitializationEvent event) {
        // False leaves the wishes to be added at server start.
        wishesAdded = DbcHakiWishIntegration.ensureRegistered();
    }

    /** The dragons' lists may still be empty at post-init, so a server start tries again. */
    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent event) {
        // Once an earlier call has succeeded, later server starts add nothing.
        if (!wishesAdded) {
            wishesAdded = DbcHakiWishIntegration.ensureRegistered();
        }
    }
}
