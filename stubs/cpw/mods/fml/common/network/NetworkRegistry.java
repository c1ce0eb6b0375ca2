package cpw.mods.fml.common.network;

import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;

import net.minecraft.network.NetHandlerPlayServer;

/** Stand-in for FML's NetworkRegistry: makes the mods' channels. */
public final class NetworkRegistry {
    public static final NetworkRegistry INSTANCE = new NetworkRegistry();

    /** The integrated server's connection to the single player, set when the server starts. */
    public NetHandlerPlayServer playerConnection;

    public SimpleNetworkWrapper newSimpleChannel(String name) {
        return new SimpleNetworkWrapper(name);
    }
}
