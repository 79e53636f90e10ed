// Stand-in for the loader's tick events.
package net.minecraftforge.event;

import net.minecraft.server.MinecraftServer;

public class TickEvent {
    /**
     * Only the phase is kept here; Forge's TickEvent also carries type and side fields.
     */
    public final Phase phase;

    public TickEvent(Phase phase) { this.phase = phase; }

    public enum Phase { START, END }

    public static class ClientTickEvent extends TickEvent {
        public ClientTickEvent(Phase phase) { super(phase); }
    }

    public static class ServerTickEvent extends TickEvent {
        private final MinecraftServer server;

        public ServerTickEvent(Phase phase, MinecraftServer server) {
            super(phase);
            this.server = server;
        }

        public MinecraftServer getServer() { return server; }
    }
}
