/*
 * Keeps the mod's single network channel in a static field. init creates the channel under the mod
 * id, then registers the wish-select message for the server and the wish-state reply for the
 * client. requireChannel gives the channel to senders and fails if init has not run yet.
 */
package com.example.examplemod.network;

import com.example.examplemod.ExampleMod;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;

/** The mod's network channel, named by the mod id. */
public final class HexFracNet {
    private static SimpleNetworkWrapper channel;

    private HexFracNet() {
    }

    /** Creates the channel and registers its messages; pre-init calls this once. */
    public static void init() {
        // A second call returns early, so the channel and its two discriminators are registered
        // only once.
        if (channel != null) {
            return;
        }
        channel = NetworkRegistry.INSTANCE.newSimpleChannel(ExampleMod.MODID);
        // Discriminators 0 and 1 name the message types on the wire. Both ends must register them
        // with the same numbers and the same side roles.
        channel.registerMessage(PacketUltimateShenronWishSelect.Handler.class,
                PacketUltimateShenronWishSelect.class, 0, Side.SERVER);
        channel.registerMessage(PacketUltimateShenronWishState.Handler.class,
                PacketUltimateShenronWishState.class, 1, Side.CLIENT);
    }

    public static SimpleNetworkWrapper requireChannel() {
        if (channel == null) {
            throw new IllegalStateException("HexFracNet channel is not set up before pre-init");
        }
        return channel;
    }
}
