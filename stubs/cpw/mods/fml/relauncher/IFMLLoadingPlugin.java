package cpw.mods.fml.relauncher;

import java.util.Map;

/** Stand-in for FML's IFMLLoadingPlugin: a coremod, named by its jar's manifest. */
public interface IFMLLoadingPlugin {
    String[] getASMTransformerClass();

    String getModContainerClass();

    String getSetupClass();

    void injectData(Map<String, Object> data);

    String getAccessTransformerClass();
}
