/*
 * Registers one class transformer with FML, OctoberTooltipPanelTransformer. It supplies no mod
 * container, setup class or access transformer, and injectData ignores the data it is given.
 */
package com.example.examplemod.core;

import com.example.examplemod.core.gui.OctoberTooltipPanelTransformer;

import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

import java.util.Map;

/** The coremod, named by the jar's manifest: installs the October tooltip hook in Gui. */
public final class ExampleModCorePlugin implements IFMLLoadingPlugin {
    @Override
    public String[] getASMTransformerClass() {
        // FML takes transformer class names, not instances, so the name comes from the class
        // literal and follows the class if it is renamed.
        return new String[] { OctoberTooltipPanelTransformer.class.getName() };
    }

    @Override
    public String getModContainerClass() {
        return null;
    }

    @Override
    public String getSetupClass() {
        return null;
    }

    @Override
    public void injectData(Map<String, Object> data) {
    }

    @Override
    public String getAccessTransformerClass() {
        return null;
    }
}
