package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.Loader;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;

/** Stand-in for FML's GameRegistry: items by "modid:name", the mod id being the active mod's. */
public final class GameRegistry {
    private static final Map<String, Item> ITEMS = new HashMap<String, Item>();

    private GameRegistry() {
    }

    public static void registerItem(Item item, String name) {
        ITEMS.put(Loader.activeModId() + ":" + name, item);
    }

    public static Item findItem(String modId, String name) {
        return ITEMS.get(modId + ":" + name);
    }
}
