package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for FML's SimpleNetworkWrapper in single player: a message sent to the server is
 * written to a ByteBuf, read into a new instance and handed to the server side's handler, as
 * the game's integrated server would; a handler's reply travels back to the client alike.
 */
public class SimpleNetworkWrapper {
    private final Map<Class<?>, IMessageHandler<IMessage, IMessage>> server =
            new HashMap<Class<?>, IMessageHandler<IMessage, IMessage>>();
    private final Map<Class<?>, IMessageHandler<IMessage, IMessage>> client =
            new HashMap<Class<?>, IMessageHandler<IMessage, IMessage>>();

    public SimpleNetworkWrapper(String channelName) {
    }

    /**
     * The discriminator is ignored in this stub; FML writes it before each message to tell the
     * message types apart.
     */
    @SuppressWarnings("unchecked")
    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
            Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> message,
            int discriminator, Side side) {
        try {
            (side == Side.SERVER ? server : client).put(message,
                    (IMessageHandler<IMessage, IMessage>) handler.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Delivered at once on the caller's thread in this stub, unlike FML, which sends it through
     * the network.
     */
    public void sendToServer(IMessage message) {
        deliver(message, Side.SERVER);
    }

    private void deliver(IMessage message, Side side) {
        IMessage received;
        try {
            received = message.getClass().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
        ByteBuf buf = Unpooled.buffer();
        message.toBytes(buf);
        received.fromBytes(buf);
        IMessageHandler<IMessage, IMessage> handler =
                (side == Side.SERVER ? server : client).get(message.getClass());
        IMessage reply = handler.onMessage(received, new MessageContext(
                side == Side.SERVER ? NetworkRegistry.INSTANCE.playerConnection : null, side));
        if (reply != null) deliver(reply, side == Side.SERVER ? Side.CLIENT : Side.SERVER);
    }
}
