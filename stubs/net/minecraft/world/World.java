package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;

/** Stand-in for the game's World: its entities by id. */
public class World {
    private final Map<Integer, Entity> entities = new HashMap<Integer, Entity>();

    public boolean func_72838_d(Entity entity) {
        // Always returns true here; the game's World can refuse a spawn.
        entities.put(entity.func_145782_y(), entity);
        return true;
    }

    public Entity func_73045_a(int id) {
        return entities.get(id);
    }
}
