package cpw.mods.fml.relauncher;

/** Stand-in for FML's Side: the client or the server. */
public enum Side {
    CLIENT, SERVER
}
