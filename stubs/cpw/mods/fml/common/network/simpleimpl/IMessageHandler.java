package cpw.mods.fml.common.network.simpleimpl;

/** Stand-in for FML's IMessageHandler: takes a message, and may return a reply. */
public interface IMessageHandler<REQ extends IMessage, REPLY extends IMessage> {
    REPLY onMessage(REQ message, MessageContext ctx);
}
