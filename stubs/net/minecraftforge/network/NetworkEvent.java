// Host stand-in for Forge's NetworkEvent: the Context a packet handler gets on the receiving side.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;

public class NetworkEvent {
    public static class Context {
        private final Minecraft client;

        public Context(Minecraft client) {
            this.client = client;
        }

        /** Runs the work on the receiving client's main thread. */
        public void enqueueWork(Runnable work) {
            this.client.execute(work);
        }

        /** The host does not track handled packets. */
        public void setPacketHandled(boolean packetHandled) {
        }
    }
}
