package cpw.mods.fml.common.gameevent;

/** Stand-in for FML's TickEvent: posted at the start and at the end of each game tick. */
public class TickEvent {
    public enum Phase {
        START, END
    }

    public final Phase phase;

    public TickEvent(Phase phase) {
        this.phase = phase;
    }

    public static class ClientTickEvent extends TickEvent {
        public ClientTickEvent(Phase phase) {
            super(phase);
        }
    }
}
