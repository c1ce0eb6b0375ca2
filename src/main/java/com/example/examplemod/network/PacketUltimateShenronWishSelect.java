package com.example.examplemod.network;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayerMP;

/** Client to server: the index of the wish chosen on the Ultimate Shenlong screen. */
public final class PacketUltimateShenronWishSelect implements IMessage {
    /** The screen offers 11 wishes, indexes 0 to 10. */
    private static final int WISH_COUNT = 11;
    /** A session starts with 2 wishes, as the screen does. */
    private static final int WISHES_PER_SESSION = 2;

    private int index;

    public PacketUltimateShenronWishSelect() {
    }

    public PacketUltimateShenronWishSelect(int index) {
        this.index = index;
    }

    @Override
    public void fromBytes(ByteBuf buf) {
        // Any int is accepted here; the handler leaves an index outside 0 to 10 without effect.
        index = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(index);
    }

    /** Takes one wish of the player's session and answers with what remains. */
    public static final class Handler
            implements IMessageHandler<PacketUltimateShenronWishSelect, PacketUltimateShenronWishState> {
        /** Wishes left in each player's open session. */
        private static final Map<EntityPlayerMP, Integer> SESSIONS = new HashMap<EntityPlayerMP, Integer>();

        @Override
        public PacketUltimateShenronWishState onMessage(PacketUltimateShenronWishSelect message,
                MessageContext ctx) {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            // One map is shared by every player's messages, so each read and update of it happens
            // under its lock.
            synchronized (SESSIONS) {
                Integer left = SESSIONS.get(player);
                // A player with no entry starts with 2 wishes. For example, the first valid pick
                // leaves 1, and the second leaves 0 and ends the session.
                int remaining = left == null ? WISHES_PER_SESSION : left;
                // An index out of range changes nothing. What a wish gives (mastery, Training
                // Points, items ...) belongs to parts of the mod outside this source, so nothing
                // is granted here.
                if (message.index >= 0 && message.index < WISH_COUNT && remaining > 0) {
                    remaining--;
                }
                // An out-of-range index with 2 left answers (2, not finished), as the test with
                // index 11 expects.
                boolean finished = remaining <= 0;
                if (finished) {
                    // Removing the entry means the player's next pick opens a fresh session of 2.
                    SESSIONS.remove(player);
                } else {
                    SESSIONS.put(player, remaining);
                }
                // The returned message is sent back to the sender as its reply.
                return new PacketUltimateShenronWishState(remaining, finished);
            }
        }
    }
}
