package cpw.mods.fml.common;

import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.relauncher.Side;

/** Stand-in for FML's FMLCommonHandler: the side this game runs on and FML's event bus. */
public final class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    private final EventBus bus = new EventBus();

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    public EventBus bus() {
        return bus;
    }

    /** The stand-in game is a client, with its integrated server. */
    public Side getSide() {
        // Always CLIENT, unlike FML on a dedicated server.
        return Side.CLIENT;
    }
}
