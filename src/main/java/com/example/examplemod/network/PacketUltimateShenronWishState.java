/*
 * Carries two values from the server to the client: the wishes left in the session and whether it
 * has finished. The select handler returns one of these as its reply. On the client, this
 * message's handler passes both values to GuiUltimateShenronWish.handleServerState.
 */
package com.example.examplemod.network;

import com.example.examplemod.client.gui.GuiUltimateShenronWish;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

/** Server to client: the wishes remaining in the player's session, and whether it finished. */
public final class PacketUltimateShenronWishState implements IMessage {
    private int remaining;
    private boolean finished;

    /**
     * The network layer needs this no-argument constructor to create an empty message before
     * fromBytes fills it.
     */
    public PacketUltimateShenronWishState() {
    }

    public PacketUltimateShenronWishState(int remaining, boolean finished) {
        this.remaining = remaining;
        this.finished = finished;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Reads in the order toBytes writes: a four-byte int, then a one-byte boolean. Changing
        // one side without the other misreads every message.
        remaining = buf.readInt();
        finished = buf.readBoolean();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(remaining);
        buf.writeBoolean(finished);
    }

    public static final class Handler implements IMessageHandler<PacketUltimateShenronWishState, IMessage> {
        @Override
        public IMessage onMessage(PacketUltimateShenronWishState message, MessageContext ctx) {
            GuiUltimateShenronWish.handleServerState(message.remaining, message.finished);
            // Returning null sends no further reply.
            return null;
        }
    }
}
