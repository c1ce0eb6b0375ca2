package cpw.mods.fml.common.event;

import java.io.File;

/** Stand-in for FML's pre-initialization event. */
public class FMLPreInitializationEvent {
    private final File configFile;

    public FMLPreInitializationEvent(File configFile) {
        this.configFile = configFile;
    }

    /** The mod's config file, named by its mod id, in the game's config folder. */
    public File getSuggestedConfigurationFile() {
        return configFile;
    }
}
